/*
 * Returns to the main screen through ActivityRouter.clearToMain when the title-bar text is tapped
 * on the recharge-success screen.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

//充值成功中断.
class RechargeSuccessErrorHandler implements TitleBarClickListener{
	final GameRechargeSuccessActivity activity;
	
	RechargeSuccessErrorHandler(GameRechargeSuccessActivity activity){
		this.activity = activity;
	}

	@Override
		public void onTextClick(String text) { 
			ActivityRouter.clearToMain(activity);
		}
}
