/*
 * Closes the confirm payment screen whenever its title bar text is clicked, whichever side.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class GameConfirmPaymentCloseListener implements TitleBarClickListener { 
	final GameConfirmPaymentActivity activity;

	GameConfirmPaymentCloseListener(GameConfirmPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String title) {
		ActivityRouter.finishCurrent(activity);
	}
}
