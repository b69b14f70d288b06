/*
 * Handles the title bar of the success result screen in the same way: any click clears back to the
 * main screen through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResultSuccessBackHandler implements TitleBarClickListener {
	final TuitionResultSuccessActivity activity;

	ResultSuccessBackHandler(TuitionResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String tag) {
		ActivityRouter.clearToMain(activity);
	}

}
