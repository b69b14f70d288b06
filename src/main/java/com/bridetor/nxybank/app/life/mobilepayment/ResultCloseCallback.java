/*
 * Title-bar handler for the result screen that ignores the button text and calls
 * ActivityRouter.clearToMain, the same action as ResultBackClickListener.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResultCloseCallback implements TitleBarClickListener {
	final MobilePaymentResultActivity activity;

	ResultCloseCallback(MobilePaymentResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		ActivityRouter.clearToMain(activity);
	}
}
