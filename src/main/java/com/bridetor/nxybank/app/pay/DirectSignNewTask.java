/*
 * Runs on the worker thread started by ScanFaceToFaceNewResultCallback. It builds the sign request
 * off the UI thread with buildSignRequest, then wraps the SignResult in a Message and sends it to
 * the activity's handler for processing.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class DirectSignNewTask implements Runnable {
    final ScanFaceToFaceNewResultCallback owner;

    DirectSignNewTask(ScanFaceToFaceNewResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.info("", "makeDirectSign ");
        SignResult signResult = this.owner.activity.buildSignRequest();
        Message msg = new Message();
        msg.obj = signResult;
        this.owner.activity.handler.sendMessage(msg);
    }
}
