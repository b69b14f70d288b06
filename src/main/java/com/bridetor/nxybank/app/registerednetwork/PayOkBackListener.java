/*
 * Title-bar handler for the pay success screen: a "left" click calls the activity's goHome, and
 * any other text is ignored.
 */
package com.bridetor.nxybank.app.registerednetwork;

import com.common.callback.TitleBarClickListener;

/**
 * 支付成功页面标题处理
 */
class PayOkBackListener implements TitleBarClickListener{
	
	final RegisteredPayOkActivity activity;
	
	PayOkBackListener(RegisteredPayOkActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextClick(String text){
		if(text.equals("left")){
			activity.goHome();
		}
	}
}
