/*
 * Back button on the payment result screen: it hands the result activity to
 * ActivityRouter.clearToMain rather than finishing it directly.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.view.View;

import com.common.base.ActivityRouter;

class ResultBackClickListener implements View.OnClickListener {

	final MobilePaymentResultActivity activity;

	ResultBackClickListener(MobilePaymentResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		ActivityRouter.clearToMain(activity);
	}

};
