/*
 * Handles title-bar text clicks for the recharge main screen: "left" calls
 * ActivityRouter.clearToMain, and any other item opens NationPhoneSelectActivity.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class NavigationCallback implements TitleBarClickListener {

	final NationPhoneRechargeMainActivity activity;

	NavigationCallback(NationPhoneRechargeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String item) {
		// The item must be non-null, because equals is called on it.
		if (item.equals("left")) {
			ActivityRouter.clearToMain(activity);
		} else {
			ActivityRouter.startActivityFromContext(activity,
					NationPhoneSelectActivity.class);
		}
	}

}
