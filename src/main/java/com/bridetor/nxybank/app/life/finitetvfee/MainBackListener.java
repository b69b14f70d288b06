/*
 * Title-bar handler for the main fee screen: the text "left" finishes the activity, and any other
 * text opens the inquiry screen.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainBackListener implements TitleBarClickListener {
	final FiniteTVFeeMainActivity activity;

	MainBackListener(FiniteTVFeeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		if (text.equals("left"))
			ActivityRouter.finishCurrent(activity);
		else
			ActivityRouter.startActivityFromContext(activity,
					FiniteTVFeeInquiryActivity.class);
	}
}
