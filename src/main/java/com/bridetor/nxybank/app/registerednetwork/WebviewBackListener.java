/*
 * Title-bar handler for the webview screen: a "left" click clears the activity stack back to the
 * main screen through ActivityRouter.
 */
package com.bridetor.nxybank.app.registerednetwork;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class WebviewBackListener implements TitleBarClickListener{
	
	final RegisteredWebviewActivity activity;

	WebviewBackListener(RegisteredWebviewActivity activity){
		this.activity = activity;
	}
	@Override
	public void onTextClick(String text){
		if (text.equals("left")) {
			ActivityRouter.clearToMain(activity.context);
		}
	}
}
