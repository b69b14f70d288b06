/*
 * Any message this handler receives makes the submit activity's remaining-time view visible,
 * provided that view exists.
 */
package com.bridetor.nxybank.app.qrcode;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler{
	final QRcodeSubmitActivity activity;

	CountdownHandler(QRcodeSubmitActivity activity)
	{
		// The no-argument Handler constructor binds to the creating thread's Looper.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	//显示倒计时
    	if(activity.timeRestView != null)
    	{
    		activity.timeRestView.setVisibility(View.VISIBLE);
    	}
	}
}
