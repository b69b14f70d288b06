/*
 * Worker-thread task that asks the activity behind its handler owner to build a sign result, then
 * posts that result as a Message to the activity's handler.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class AsyncSignRunnable implements Runnable {
	final PrepaidConfirmResponseHandler owner;

	AsyncSignRunnable(final PrepaidConfirmResponseHandler handler) {
		this.owner = handler;
	}

	@Override
	public void run() {
		AppLog.info("dev", "异步执行加签");
		// 执行结果
		SignResult signResult = owner.activity.buildSignResult();

		// 将签名结果消息通过handler返回主线程
		Message msg = new Message();
		msg.obj = signResult;
		// Only msg.obj is set, and SignResultHandler casts obj to SignResult, so the posted object
		// must keep that type.
		this.owner.activity.handler.sendMessage(msg);
	}

}
