/*
 * Click listener that forwards every click to the Si activity's onConfirm, which holds the confirm
 * logic.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

class TransitorilySiClickListener implements View.OnClickListener{
	final FinancingTransitorilyLonginquitySiActivity activity;

	TransitorilySiClickListener(
			FinancingTransitorilyLonginquitySiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onConfirm();
		
	}
	
}
