/*
 * Whatever message arrives, makes restTimeView of ReceSubmitActivity visible, and skips that when
 * the view is null.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReceSubmitHandler extends Handler {
	final ReceSubmitActivity activity;

	ReceSubmitHandler(ReceSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.restTimeView != null) {
			activity.restTimeView.setVisibility(View.VISIBLE);
		}
	}
}
