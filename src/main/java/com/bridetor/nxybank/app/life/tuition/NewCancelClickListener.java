/*
 * Forwards a click to the new confirmation activity's requestPayStep1, so this button starts the
 * first payment step.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

class NewCancelClickListener implements View.OnClickListener {

	final TuitionConfirmationNewActivity activity;

	NewCancelClickListener(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestPayStep1();
	}

}
