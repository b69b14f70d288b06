/*
 * Handles the main game screen's title bar. The text "left" closes the screen, and any other text
 * opens the recharge query screen.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.app.life.qqmoney.QqMoneyRechargeQueryActivity;

class GameMainNavListener implements TitleBarClickListener { 
	final GameMainActivity activity;

	GameMainNavListener(GameMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String title) {
		// title must not be null, since equals is called on it.
		if (title.equals("left")) {
			ActivityRouter.finishCurrent(activity);
		} else {
			ActivityRouter.startActivityFromContext(activity,QqMoneyRechargeQueryActivity.class);//查询界面
		}
	}
}
