/*
 * Title-bar handler for the verification screen that finishes the current activity on any tap,
 * whatever text it receives.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class VerificationCloseListener implements TitleBarClickListener {
	final FiniteTVFeeVarificationActivity activity;

	VerificationCloseListener(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
