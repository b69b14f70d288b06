/*
 * Title bar handler for the recharge record list: any text click on the bar, whatever the text,
 * passes the list activity to ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ListTitleBarListener implements TitleBarClickListener{
	final PhoneDataUsageRechargeListActivity activity;
	
	ListTitleBarListener(PhoneDataUsageRechargeListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
