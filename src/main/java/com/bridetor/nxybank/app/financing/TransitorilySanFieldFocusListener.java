/*
 * Focus listener for the San screen. It swaps confirmCodeLine's background between input_focus and
 * input_normal as the watched view gains or loses focus, so it restyles that line rather than the
 * view it is attached to.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class TransitorilySanFieldFocusListener implements View.OnFocusChangeListener {
	
	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanFieldFocusListener(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		else
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		
	}
	
}
