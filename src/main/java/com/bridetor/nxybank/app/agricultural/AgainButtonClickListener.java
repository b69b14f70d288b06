package com.bridetor.nxybank.app.agricultural;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Starts a new transfer by popping back to the existing AgriculturalActivity.
 */
class AgainButtonClickListener implements View.OnClickListener {
	final AgriculturalSuccessActivity activity;

	AgainButtonClickListener(AgriculturalSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.popUntilClass(activity, AgriculturalActivity.class);
	}
}
