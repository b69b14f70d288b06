/*
 * Runs the transfer signing off the UI thread. It signs the saved response through the activity
 * and posts the result as a Message to the activity's handler, which passes it back on the
 * handler's own thread.
 */
package com.bridetor.nxybank.app.inner;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

class InquiryRunnable implements Runnable {
    final InquiryResponseCallback responder;

    InquiryRunnable(final InquiryResponseCallback responder) {
        this.responder = responder;
    }

    @Override
    public void run() {
        AppLog.info("dev", "异步执行");
        final SignResult _signRes = responder.activity.signTransfer(responder.activity.response);

        // obj carries the SignResult, which InquiryMessageHandler casts back.
        final Message _msgObj = new Message();
        _msgObj.obj = _signRes;
        responder.activity.handler.sendMessage(_msgObj);

    }
}
