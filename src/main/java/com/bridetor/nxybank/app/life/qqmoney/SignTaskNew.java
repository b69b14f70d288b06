/*
 * Runs on the worker thread that InfoNewSubmitResponseHandler starts. It calls the activity's
 * buildSignData and sends the result as msg.obj to the activity's handler, so the result is
 * handled on that handler's thread.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SignTaskNew implements Runnable {
    final InfoNewSubmitResponseHandler callback;

    SignTaskNew(InfoNewSubmitResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppLog.info("qgy", "异步执行加签");
		SignResult signData = callback.activity.buildSignData();
		Message msg = new Message();
		msg.obj = signData;                                     //用了一个对象实体传参
		callback.activity.handler.sendMessage(msg);
    }
}
