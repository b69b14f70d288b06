/*
 * Builds the signature off the UI thread through requestSign and posts the result as a Message's
 * obj to the activity's handler, which delivers it on the handler's thread.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 *@类命名：ElectricChargeInfoTask
 */

class ElectricChargeInfoTask implements Runnable {
    final ElectricChargeInfoActivity activity;

    ElectricChargeInfoTask(ElectricChargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLog.info("qgy", "异步执行加签");
        SignResult signRst = activity.requestSign();
        // Only obj is filled; the receiving handler reads that alone.
        Message message = new Message();
        message.obj = signRst;
        activity.handler.sendMessage(message);
    }
}
