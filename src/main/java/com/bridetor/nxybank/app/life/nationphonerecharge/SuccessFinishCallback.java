/*
 * Title-bar handler on the recharge success screen that ignores the clicked id and clears the
 * activity stack back to the main screen.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessFinishCallback implements TitleBarClickListener {
	final NationPhoneRechargeSuccessActivity activity;
	SuccessFinishCallback(NationPhoneRechargeSuccessActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextClick(String id) {
		ActivityRouter.clearToMain(activity);
	}
}
