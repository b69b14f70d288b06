/*
 * Closes the recharge-query screen when the title-bar text is tapped, whatever the text is.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

//缴费查询中断
class QueryMainErrorHandler implements TitleBarClickListener{
	final GameRechargeQueryMainActivity activity;
	
	QueryMainErrorHandler(GameRechargeQueryMainActivity activity){
		this.activity = activity;
	}

	@Override
		public void onTextClick(String text) {
			ActivityRouter.finishCurrent(activity);
		}
		
	}
