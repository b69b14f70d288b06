/*
 * Runs on the worker thread started by ScanFaceToFaceResultCallback. It calls buildSignSource off
 * the UI thread, then wraps the resulting SignResult in a Message and sends it to the activity's
 * handler.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class DirectSignTask implements Runnable {
    final ScanFaceToFaceResultCallback owner;

    DirectSignTask(ScanFaceToFaceResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.info("", "makeDirectSign ");
        SignResult signResult = this.owner.activity.buildSignSource();
        Message msg = new Message();
        msg.obj = signResult;
        this.owner.activity.handler.sendMessage(msg);
    }
}
