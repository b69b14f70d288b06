/*
 * Runs buildSecureData on a worker thread and posts the SignResult to the screen's handler as the
 * obj of a new Message.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SignRunnable2 implements Runnable{
	final SignResultCallback callback;


	SignRunnable2(SignResultCallback callback) {
		this.callback = callback;
	}
	// 定义Runnable线程
		@Override
		public void run() {
			AppLog.debug("qgy", "异步执行加签");
			SignResult signResult = callback.activity.buildSecureData();
			// 将把运行结果封装成一个Message对象
			Message msg = new Message();
			// The Message is sent with its default what of 0, so the handler can only tell it
			// apart by its obj.
			msg.obj = signResult;
			// 发送消息
			callback.activity.handler.sendMessage(msg);
		}
}
