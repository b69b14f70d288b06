/*
 * Opens IntegrateTypingActivity from the login activity when the integration button of
 * LogonResponseHandler's prompt is tapped; this listener does not dismiss the prompt.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.integration.IntegrateTypingActivity;

class IntegrateButtonListener implements View.OnClickListener{
	final LogonResponseHandler responseHandler;

	IntegrateButtonListener(LogonResponseHandler irh) {
		this.responseHandler = irh;
	}
	
	@Override
	public void onClick(View v) {
		ActivityRouter.startActivityFromContext(responseHandler.owner.activity, IntegrateTypingActivity.class);
	}
	
}
