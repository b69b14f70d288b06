/*
 * Passes a signing result, posted as a Message, to MobilePaymentSecondActivity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class SecondActivityHandler extends Handler {
	
	final MobilePaymentSecondActivity activity;
	SecondActivityHandler(MobilePaymentSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object result = msg.obj;
		// msg.obj must be a SignResult or the cast throws; the result is handled before the
		// progress dialog, if any, is dismissed.
		activity.handleStep1Result((SignResult) result);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}
}
