/*
 * Worker-thread task started by FirstStepConfirmCallback that builds the sign request through the
 * activity and posts the result as a Message to the activity's handler, which handles it on its
 * own thread.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class FirstStepSignRunnable implements Runnable {
	final FirstStepConfirmCallback owner;

	FirstStepSignRunnable(FirstStepConfirmCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AppLog.info("dev", "异步执行加签");
		SignResult signResult = owner.activity.buildSignRequest();
		// 将签名结果消息通过handler返回主线程
		Message msg = new Message();
		msg.obj = signResult;
		this.owner.activity.handler.sendMessage(msg);
	}

}
