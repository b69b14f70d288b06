/*
 * Sets the library GetCodeButton's three images when it is built. Only the attribute constructor
 * exists, so the view is meant to be built from XML.
 */
package com.bridetor.nxybank.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.bridetor.nxybank.DrawableRes;

public class GetCodeButton extends com.common.view.GetCodeButton {
	public GetCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImages(DrawableRes.btn_getcode_selector,
				DrawableRes.btn_code_freeze,
				DrawableRes.huoqu_shouji_code2);
	}
}
