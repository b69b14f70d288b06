/*
 * Closes the payment confirmation screen: any title bar text click, whatever the text, passes the
 * activity to ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ThirdOkTitleBarListener implements TitleBarClickListener{
	final PhoneDateUsageRechargeThirdOkActivity activity;
	
	ThirdOkTitleBarListener(PhoneDateUsageRechargeThirdOkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
