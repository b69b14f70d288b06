/*
 * Whatever message arrives, makes timeRestText of GeneralReceSubmitActivity visible, and skips
 * that when the view is null.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GeneralReceSubmitHandler extends Handler {
	final GeneralReceSubmitActivity activity;

	GeneralReceSubmitHandler(GeneralReceSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (activity.timeRestText != null) {
			activity.timeRestText.setVisibility(View.VISIBLE);
		}
	}
}
