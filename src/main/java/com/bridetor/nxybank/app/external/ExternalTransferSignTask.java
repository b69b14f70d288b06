/*
 * Worker-thread body for signing on the device. Through the first-step callback, it asks the
 * inquiry activity to build a SignResult. It then posts the result as a message to the activity's
 * handler, which processes it on the main thread.
 */
package com.bridetor.nxybank.app.external;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class ExternalTransferSignTask implements Runnable {

    final ExternalTransferFirstStepCallback callback;

    ExternalTransferSignTask(ExternalTransferFirstStepCallback callback) {
        this.callback = callback;
    }

    public void run() {
        AppLog.info("qgy", "异步执行加签");
        SignResult signResult = callback.activity.buildSignResult();
        Message msg = new Message();
        msg.obj = signResult;
        callback.activity.handler.sendMessage(msg);
    }
}
