/*
 * Closes the recharge-confirm screen when the title-bar text is tapped, whatever the text is.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

//确认缴费取消.
class PrepaidErrorHandler implements TitleBarClickListener{
	final GameConfirmationPrepaidActivity activity;
	
	PrepaidErrorHandler(GameConfirmationPrepaidActivity activity){
		this.activity = activity;
	}

	@Override
		public void onTextClick(String text) {
			ActivityRouter.finishCurrent(activity);
		}
		
	}
