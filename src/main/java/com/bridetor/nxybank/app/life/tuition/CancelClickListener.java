/*
 * Forwards a click to the confirmation activity's submitFirstStep, so this button starts the first
 * submission step.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final TuitionConfirmationActivity activity;

	CancelClickListener(TuitionConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitFirstStep();
	}

}
