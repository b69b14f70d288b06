/*
 * Title-bar handler for the pay detail screen: only the "left" text finishes the current activity
 * through ActivityRouter, and every other text is ignored.
 */
package com.bridetor.nxybank.app.registerednetwork;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 
 * 支付详情页面返回处理
 */
class PayDetailBackListener implements TitleBarClickListener{
	
	final RegisteredPayDetailActivity activity;
	
	PayDetailBackListener(RegisteredPayDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextClick(String text){
		if(text.equals("left")){
			ActivityRouter.finishCurrent(activity.context);
		}
	}
}
