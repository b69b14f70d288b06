/*
 * Click listener that forwards every click to the activity's requestConfirm, whichever view was
 * clicked.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

class FirstStepClickListener implements View.OnClickListener {
	final GameConfirmationPrepaidNewActivity activity;

	FirstStepClickListener(GameConfirmationPrepaidNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.requestConfirm();
	}

}
