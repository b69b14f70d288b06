/*
 * Handles the title bar: "left" clears back to the main screen, and any other direction opens the
 * usage select screen for querying records.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.base.ActivityRouter;

class RechargeTitleClickListener implements com.common.callback.TitleBarClickListener {
	
	final PhoneDateUsageRechargeActivity activity;

	RechargeTitleClickListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String direction) {
		if(direction.equals("left")){
			ActivityRouter.clearToMain(activity);
		}else{
			ActivityRouter.startActivityFromContext(activity,PhoneDataUsageSelectActivity.class);
		}
	}

}
