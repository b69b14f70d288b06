/*
 * Runs buildSecureRequest off the main thread. It sends the resulting SignResult as the message
 * object to the activity's handler, which passes it back to the screen.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SignRunnable implements Runnable {
    final SignCallback signCallback;

    SignRunnable(SignCallback signCallback) {
        this.signCallback = signCallback;
    }

    @Override
    public void run() {
        AppLog.info("tvfee", "异步执行加签");

        SignResult secureRequestModel = this.signCallback.activity
                .buildSecureRequest();
        Message message = new Message();
        message.obj = secureRequestModel;
        this.signCallback.activity.handler.sendMessage(message);

    }
}
