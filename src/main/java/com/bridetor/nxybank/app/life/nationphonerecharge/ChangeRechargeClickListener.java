/*
 * On the failure screen, a click opens NationPhoneRechargeSelectActivity. None of the failed
 * recharge's extras are passed along.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.ActivityRouter;

class ChangeRechargeClickListener implements View.OnClickListener {

	final NationPhoneRechargeUnsuccessActivity activity;

	ChangeRechargeClickListener(NationPhoneRechargeUnsuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityFromContext(activity,
				NationPhoneRechargeSelectActivity.class);

	}

}
