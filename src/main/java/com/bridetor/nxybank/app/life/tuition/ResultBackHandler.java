/*
 * Any title bar click on the tuition result screen clears back to the main screen through
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;

class ResultBackHandler implements com.common.callback.TitleBarClickListener {
	final TuitionResultActivity activity;

	ResultBackHandler(TuitionResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String tag) {
		ActivityRouter.clearToMain(activity);
	}

}
