/*
 * Title-bar handler for the payment failure screen that returns to the main screen through
 * ActivityRouter.clearToMain on any tap.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResultFailBackListener implements TitleBarClickListener {
	final FiniteTVFeeResultFailActivity activity;

	ResultFailBackListener(FiniteTVFeeResultFailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(this.activity);
	}
}
