/*
 * Title-bar click listener that closes the given confirmation activity through ActivityRouter
 * whenever any title text is clicked, whatever that text is.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ActivityCloseCallback implements TitleBarClickListener {

	final GameConfirmationPrepaidNewActivity activity;

	ActivityCloseCallback(GameConfirmationPrepaidNewActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
