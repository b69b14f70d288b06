/*
 * Click listener that forwards every click to the activity's validateAndConfirm, whichever view
 * was clicked.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

class SecondStepClickListener implements View.OnClickListener {
	final GameConfirmationPrepaidNewActivity activity;

	SecondStepClickListener(GameConfirmationPrepaidNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.validateAndConfirm();
	}

}
