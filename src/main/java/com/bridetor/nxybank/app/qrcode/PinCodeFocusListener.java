/*
 * Swaps the drawable behind the underline under the PIN field, using the focused style while the
 * field has focus and the normal style otherwise.
 */
package com.bridetor.nxybank.app.qrcode;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class PinCodeFocusListener
	implements View.OnFocusChangeListener
{
	final PinCodeActivity activity;

	PinCodeFocusListener(PinCodeActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if(hasFocus){
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
		}else{
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}

}
