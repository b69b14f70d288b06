/*
 * Runs activity.signTransferInfo() on the background thread started by FirstStepResultCallback,
 * then posts the SignResult as msg.obj to activity.handler. The result is therefore handled by
 * that handler rather than by this thread.
 */
package com.bridetor.nxybank.app.external;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SignTaskRunnable implements Runnable {
    final FirstStepResultCallback callback;

    SignTaskRunnable(FirstStepResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppLog.info("qgy", "异步执行加签");
        SignResult signResult = callback.activity.signTransferInfo();
        //通知界面更新
        Message msg = new Message();
        msg.obj = signResult;
        callback.activity.handler.sendMessage(msg);
    }
}
