/*
 * Click listener that only delegates to the San activity's validateAndSubmit, so checking and
 * sending stay in the activity.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

class TransitorilySanClickListener implements View.OnClickListener{
	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanClickListener(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
	
		activity.validateAndSubmit();
		
	}
	
}
