/*
 * Tapping the failure screen's title-bar text clears back to the main screen rather than only
 * closing this screen.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class UnsuccessFinishCallback implements TitleBarClickListener {

	final NationPhoneRechargeUnsuccessActivity activity;

	UnsuccessFinishCallback(NationPhoneRechargeUnsuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}

}
