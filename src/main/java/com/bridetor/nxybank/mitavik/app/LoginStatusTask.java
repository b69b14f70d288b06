package com.bridetor.nxybank.mitavik.app;

import android.util.Log;

import java.util.TimerTask;

/**
 * Runs every 2000 ms on the Timer thread. It copies isActive into modifyDone and stops the timer
 * once that is true.
 */
class LoginStatusTask extends TimerTask {

    final CheckLoginActivity backendActivity;

    LoginStatusTask(CheckLoginActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void run() {
        Log.d("qgy", "TimerTask start ===============");
        if (backendActivity.bakApi != null) {
            backendActivity.modifyDone = backendActivity.bakApi.isActive();
            Log.d("qgy", "isModOver==" + backendActivity.modifyDone);
            // Cancelling the Timer from inside its own task stops all later runs; the current run
            // still completes.
            if (backendActivity.modifyDone && backendActivity.pollTimer != null) {
                backendActivity.pollTimer.cancel();
            }
        }
    }
}
