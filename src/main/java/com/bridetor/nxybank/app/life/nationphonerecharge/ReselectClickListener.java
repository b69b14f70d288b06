/*
 * Click handler on the recharge success screen that opens NationPhoneSelectActivity through
 * ActivityRouter.startActivityFromContext.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.ActivityRouter;

class ReselectClickListener implements View.OnClickListener {
	final NationPhoneRechargeSuccessActivity activity;
	ReselectClickListener(NationPhoneRechargeSuccessActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityFromContext(activity, NationPhoneSelectActivity.class);
	}
}
