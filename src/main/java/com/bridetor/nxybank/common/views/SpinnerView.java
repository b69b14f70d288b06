/*
 * Sets the library SpinnerView's two images, table_item and spinner_narrow, when it is built from
 * XML.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bridetor.nxybank.DrawableRes;

public class SpinnerView extends com.common.view.SpinnerView {
	public SpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImages(DrawableRes.table_item, DrawableRes.spinner_narrow);
	}
}
