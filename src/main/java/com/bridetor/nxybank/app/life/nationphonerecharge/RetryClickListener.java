/*
 * The failure screen is opened with the confirm screen's extras. The confirm screen therefore gets
 * back the same payAccount, price, phone and companyName it used before.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Opens NationPhoneRechargeThirdOkActivity again with the recharge's extras.
 */
class RetryClickListener implements View.OnClickListener {

	final NationPhoneRechargeUnsuccessActivity activity;

	RetryClickListener(NationPhoneRechargeUnsuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityWithBundle(activity,
				NationPhoneRechargeThirdOkActivity.class, activity.getIntent().getExtras());

	}

}
