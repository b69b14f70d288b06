/*
 * Title-bar handler for the detail result screen: any tap, whatever its text, returns the user to
 * the main screen through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class DetailResultBackListener implements TitleBarClickListener {

	final FiniteTVFeeDetailResultActivity activity;

	DetailResultBackListener(FiniteTVFeeDetailResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}
}
