/*
 * Runs the detail activity's buildSignRequest on a worker thread and sends the SignResult to that
 * activity's handler as the obj of a new Message.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class ChallengeFetchRunnable implements Runnable {

    final DonationChallengeCallback callback;

    ChallengeFetchRunnable(DonationChallengeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SignResult result = callback.activity.buildSignRequest();
        Message msg = new Message();
        msg.obj = result;
        callback.activity.handler.sendMessage(msg);
    }
}
