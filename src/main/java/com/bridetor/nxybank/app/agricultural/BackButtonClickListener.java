package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Back on the success page goes to the main screen rather than returning to the finished transfer.
 */
class BackButtonClickListener implements View.OnClickListener {
	final AgriculturalSuccessActivity activity;

	BackButtonClickListener(AgriculturalSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.clearToMain(activity);
	}
}
