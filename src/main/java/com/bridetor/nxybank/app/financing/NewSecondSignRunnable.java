/*
 * Background job started by NewChallengeFetchCallback for mode 3. It stores buildSignData's result
 * in the activity's pendingResult and sends what 2, the value ChallengeResultHandler maps to
 * onWeekEnjoySigned.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Message;

class NewSecondSignRunnable implements Runnable {
    final NewChallengeFetchCallback financingTask;

    NewSecondSignRunnable(NewChallengeFetchCallback financingTask) {
        this.financingTask = financingTask;
    }

    @Override
    public void run() {
        financingTask.activity.pendingResult = financingTask.activity.buildSignData();
        Message message = new Message();
        message.what = 2;
        financingTask.activity.handler.sendMessage(message);
    }
}
