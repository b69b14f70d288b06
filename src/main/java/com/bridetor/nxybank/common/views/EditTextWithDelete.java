/*
 * Subclasses the library EditTextWithDelete and sets its delete icon to edit_delete in each of the
 * three constructors. Constructors are not inherited, so every way of building the view, from code
 * or from XML, gets the same icon.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bridetor.nxybank.DrawableRes;

public class EditTextWithDelete extends com.common.view.EditTextWithDelete {
	public EditTextWithDelete(Context context) {
		super(context);
		setDeleteIcon(DrawableRes.edit_delete);
	}

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDeleteIcon(DrawableRes.edit_delete);
	}

	public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDeleteIcon(DrawableRes.edit_delete);
	}
}
