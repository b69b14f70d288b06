/*
 * Background job started by ChallengeFetchCallback for flag 3. It stores buildSignString's result
 * in the activity's payResult, then sends what 2 to the activity's handler.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Message;

class SecondSignRunnable implements Runnable {
    final ChallengeFetchCallback financingTask;

    SecondSignRunnable(ChallengeFetchCallback financingTask) {
        this.financingTask = financingTask;
    }

    @Override
    public void run() {
        financingTask.activity.payResult = financingTask.activity.buildSignString();
        Message message = new Message();
        message.what = 2;
        financingTask.activity.handler.sendMessage(message);
    }
}
