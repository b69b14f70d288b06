/*
 * Runs buildSignData of the newer detail activity on a worker thread and sends the SignResult, as
 * the obj of a new Message, to that activity's handler.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class DonationNewChallengeFetchRunnable implements Runnable {

    final DonationNewChallengeCallback callback;

    DonationNewChallengeFetchRunnable(DonationNewChallengeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        SignResult result = callback.activity.buildSignData();
        Message msg = new Message();
        msg.obj = result;
        callback.activity.handler.sendMessage(msg);
    }
}
