/*
 * Click listener for the get-code button. It starts the button's countdown first and then asks the
 * San activity to send the SMS code.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

class TransitorilySanSubmitListener implements View.OnClickListener{
	final FinancingTransitorilyLonginquitySanActivity activity;

	TransitorilySanSubmitListener(
			FinancingTransitorilyLonginquitySanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.getCodeButton.startCountDown();
		activity.sendSmsCode();
		
	}
	
}
