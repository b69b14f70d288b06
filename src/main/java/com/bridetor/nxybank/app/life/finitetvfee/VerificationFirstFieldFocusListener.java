/*
 * Switches the underline below the dynamic code field between the focused and normal input
 * drawables as that field gains or loses focus.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class VerificationFirstFieldFocusListener implements View.OnFocusChangeListener {
	final FiniteTVFeeVarificationActivity activity;
	VerificationFirstFieldFocusListener(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}
@Override
public void onFocusChange(View v, boolean hasFocus) {
if (hasFocus)
	this.activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
else
	this.activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
}
}
