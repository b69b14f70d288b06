/*
 * Handles a tap on the title-bar text of the new confirmation screen. Any tap closes the screen
 * through ActivityRouter.finishCurrent, and the tapped text is ignored.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FinishCallback implements TitleBarClickListener {

	final TuitionConfirmationNewActivity activity;

	FinishCallback(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String textContent) {
		ActivityRouter.finishCurrent(activity);
	}

}
