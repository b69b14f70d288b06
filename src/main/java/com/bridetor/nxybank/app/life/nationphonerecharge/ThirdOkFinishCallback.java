/*
 * Title-bar handler for the third recharge step screen that ignores the clicked id and closes only
 * that screen through ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ThirdOkFinishCallback implements TitleBarClickListener {
	final NationPhoneRechargeThirdOkActivity activity;
	ThirdOkFinishCallback(NationPhoneRechargeThirdOkActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextClick(String id) {
		ActivityRouter.finishCurrent(activity);
	}
}
