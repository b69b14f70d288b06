/*
 * Calls ActivityRouter.clearToMain from the failure screen whenever its title bar text is clicked,
 * whichever side.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class GameRechargeFailureCloseListener implements TitleBarClickListener { 
	final GameRechargeFailureActivity activity;

	GameRechargeFailureCloseListener(GameRechargeFailureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String title) {
		ActivityRouter.clearToMain(activity);
	}
}
