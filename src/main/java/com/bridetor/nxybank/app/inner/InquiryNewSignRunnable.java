/*
 * Worker-thread body for the direct-sign path: it signs the stored response and hands the
 * SignResult to the activity's handler as a Message.
 */
package com.bridetor.nxybank.app.inner;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class InquiryNewSignRunnable implements Runnable {
	final InquiryNewDirectSignListener parent;

	InquiryNewSignRunnable(InquiryNewDirectSignListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		AppLog.info("qgy", "异步执行");
		SignResult signResults = parent.activity.signTransfer(parent.activity.response);
		// The handler carries the result back off this worker thread.
		Message message = new Message();
		message.obj = signResults;
		parent.activity.handler.sendMessage(message);
	}
}
