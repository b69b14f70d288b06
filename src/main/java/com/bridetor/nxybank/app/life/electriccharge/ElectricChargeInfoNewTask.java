/*
 * Runs off the UI thread to build the signature with buildSignInfo, then posts the result in a
 * Message's obj to the activity's handler, which passes it back on its own thread.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 *@类命名：ElectricChargeInfoNewTask
 */

class ElectricChargeInfoNewTask implements Runnable {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewTask(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLog.info("qgy", "异步执行加签");
        SignResult signRst = activity.buildSignInfo();
        // obj is the only field set, and the handler reads nothing else from the message.
        Message message = new Message();
        message.obj = signRst;
        activity.handler.sendMessage(message);
    }
}
