/*
 * Tapping the record list's title-bar text closes only that screen. The tapped text is ignored.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ListFinishCallback implements TitleBarClickListener {

	final NationPhoneRechargeListActivity activity;

	ListFinishCallback(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}

}
