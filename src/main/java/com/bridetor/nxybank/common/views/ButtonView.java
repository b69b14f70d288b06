/*
 * Subclasses the library ButtonView and sets the frozen-state image to btn_type_1_freeze in each
 * of the three constructors. Constructors are not inherited, so a view built from code or from
 * XML, with or without a style, gets the same image.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bridetor.nxybank.DrawableRes;

public class ButtonView extends com.common.view.ButtonView {
	public ButtonView(Context context) {
		super(context);
		setFreezeImage(DrawableRes.btn_type_1_freeze);
	}

	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFreezeImage(DrawableRes.btn_type_1_freeze);
	}

	public ButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFreezeImage(DrawableRes.btn_type_1_freeze);
	}
}
