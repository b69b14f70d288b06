/*
 * Tapping the detail screen's title-bar text closes only that screen. The tapped text itself is
 * ignored.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class DetailFinishCallback implements TitleBarClickListener {

	final NationPhoneRechargeDetailActivity activity;

	DetailFinishCallback(NationPhoneRechargeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}

}
