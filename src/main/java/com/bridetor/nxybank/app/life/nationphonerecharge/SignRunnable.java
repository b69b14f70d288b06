/*
 * Runs buildSecureData on the background thread that OrderResultCallback starts, then posts the
 * resulting SignResult to the activity's handler, which delivers it on the handler's own thread.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class SignRunnable implements Runnable {

    final OrderResultCallback parent;

    SignRunnable(OrderResultCallback orderResultCallback) {
        super();
        parent = orderResultCallback;
    }

    @Override
    public void run() {
        Logger.info("dev", "异步执行加签");
        SignResult signResult = parent.activity.buildSecureData();

        Message msg = new Message();
        msg.obj = signResult;
        // The handler must already exist on the activity, since this send happens off the UI
        // thread.
        parent.activity.handler.sendMessage(msg);

    }
}
