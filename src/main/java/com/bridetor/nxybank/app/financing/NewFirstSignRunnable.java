/*
 * Background job started by NewChallengeFetchCallback for mode 1. It puts buildSignData's result
 * into the activity's challengeResult, then sends what 1, the value ChallengeResultHandler maps to
 * onFixedSigned.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Message;

class NewFirstSignRunnable implements Runnable {
    final NewChallengeFetchCallback financingTask;

    NewFirstSignRunnable(NewChallengeFetchCallback financingTask) {
        this.financingTask = financingTask;
    }

    @Override
    public void run() {
        financingTask.activity.challengeResult = financingTask.activity.buildSignData();
        Message message = new Message();
        message.what = 1;
        financingTask.activity.handler.sendMessage(message);
    }
}
