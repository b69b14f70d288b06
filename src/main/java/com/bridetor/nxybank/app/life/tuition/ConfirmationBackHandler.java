/*
 * Closes the tuition confirmation screen on any title bar click, whatever tag it carries.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;

class ConfirmationBackHandler implements com.common.callback.TitleBarClickListener {
	final TuitionConfirmationActivity activity;

	ConfirmationBackHandler(TuitionConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String tag) {
		ActivityRouter.finishCurrent(activity);
	}
}
