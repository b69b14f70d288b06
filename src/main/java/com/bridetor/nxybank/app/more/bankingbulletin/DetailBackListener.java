/*
 * Title bar listener for BankingBulletinXiangQingActivity; any title text click finishes that
 * activity through ActivityRouter, whichever side was tapped.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class DetailBackListener implements TitleBarClickListener {
	
	final BankingBulletinXiangQingActivity activity;
	
	DetailBackListener(BankingBulletinXiangQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
