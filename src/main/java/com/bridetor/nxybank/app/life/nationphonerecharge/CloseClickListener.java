/*
 * Click handler on the recharge success screen that clears the activity stack back to the main
 * screen through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.common.base.ActivityRouter;

class CloseClickListener implements View.OnClickListener {
	final NationPhoneRechargeSuccessActivity activity;
	CloseClickListener(NationPhoneRechargeSuccessActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ActivityRouter.clearToMain(activity);
	}
}
