/*
 * Closes the tuition verification screen on any title bar click, regardless of its tag.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;

class VerificationBackHandler implements com.common.callback.TitleBarClickListener {
	final TuitionVarificationActivity activity;

	VerificationBackHandler(TuitionVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String tag) {
		ActivityRouter.finishCurrent(activity);
	}

}
