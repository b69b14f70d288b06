/*
 * Focus listener for the San screen. It shows input_focus on confirmPhoneLine while the watched
 * view has focus and restores input_normal when focus leaves; only that background changes.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class TransitorilySanInputFocusListener implements View.OnFocusChangeListener {
	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanInputFocusListener(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.confirmPhoneLine.setBackgroundResource(DrawableRes.input_focus);
		else
			activity.confirmPhoneLine.setBackgroundResource(DrawableRes.input_normal);
	}
	
}
