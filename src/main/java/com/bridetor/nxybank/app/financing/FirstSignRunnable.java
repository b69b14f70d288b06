/*
 * Runs on a background thread started by ChallengeFetchCallback for flag 1. It stores
 * buildSignString's result in the activity's signResult, then sends what 1 to the activity's
 * handler.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Message;

class FirstSignRunnable implements Runnable {
    final ChallengeFetchCallback financingTask;

    FirstSignRunnable(ChallengeFetchCallback financingTask) {
        this.financingTask = financingTask;
    }

    @Override
    public void run() {
        financingTask.activity.signResult = financingTask.activity.buildSignString();
        Message message = new Message();
        message.what = 1;
        financingTask.activity.handler.sendMessage(message);
    }
}
