/*
 * Applies the same focus styling to the underline of the confirm code field: the focused drawable
 * on focus and the normal drawable otherwise.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class VerificationSecondFieldFocusListener implements View.OnFocusChangeListener {
	final FiniteTVFeeVarificationActivity activity;
	VerificationSecondFieldFocusListener(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}
@Override
public void onFocusChange(View v, boolean hasFocus) {
if (hasFocus)
	this.activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
else
	this.activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
}
}
