/*
 * Focus listener for the Si screen that shows input_focus on confirmCodeLine while the watched
 * view is focused and input_normal after focus leaves.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class TransitorilySiFocusListener implements View.OnFocusChangeListener{
	final FinancingTransitorilyLonginquitySiActivity activity;

	TransitorilySiFocusListener(
			FinancingTransitorilyLonginquitySiActivity activity) {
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
