/*
 * Closes the recharge-history list screen when the title-bar text is tapped, whatever the text is.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

//查询当前中断.
class HistoryListErrorHandler implements TitleBarClickListener{
	final GameRechargeHistoryListActivity activity;
	
	HistoryListErrorHandler(GameRechargeHistoryListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
	
}
