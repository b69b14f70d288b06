/*
 * Title bar listener for BankingBulletinMainActivity; any title text click, whatever whichClick
 * holds, finishes the list screen through ActivityRouter.
 */
package com.bridetor.nxybank.app.more.bankingbulletin;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainBackListener implements TitleBarClickListener {
	
	final BankingBulletinMainActivity activity;
	
	MainBackListener(BankingBulletinMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
