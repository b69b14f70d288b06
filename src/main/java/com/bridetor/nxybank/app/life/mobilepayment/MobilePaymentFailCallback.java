package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Title bar handler of the failure screen. Any button clears back to the main screen, as the back
 * key does.
 */
class MobilePaymentFailCallback implements TitleBarClickListener {
	final MobilePaymentFailActivity activity;

	MobilePaymentFailCallback(MobilePaymentFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String btntext) {
		ActivityRouter.clearToMain(activity);
	}
}
