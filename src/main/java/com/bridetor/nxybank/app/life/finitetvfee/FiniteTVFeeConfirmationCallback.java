package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Tapping the title-bar text closes the confirmation screen. The passed text is ignored.
 */
class FiniteTVFeeConfirmationCallback implements TitleBarClickListener {
	final FiniteTVFeeConfirmationActivity activity;

	FiniteTVFeeConfirmationCallback(FiniteTVFeeConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
