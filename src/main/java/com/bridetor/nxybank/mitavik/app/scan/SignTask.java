/*
 * Signs activity.signSrcDataName with activity.pin through SignHelper.sign, using the application
 * object. It then wraps the SignResult in a Message for activity.handler, so the result is handled
 * on that handler's thread rather than the signing thread.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class SignTask implements Runnable {
    final ActivityScanResultSim activity;

    SignTask(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Logger.info("qgy", "异步执行加签");
        // 调用签名接口
        SignResult result = SignHelper.sign(activity.getApplication(), activity.signSrcDataName, activity.pin);

        // 将签名结果发送到主线程
        Message msg = new Message();
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
