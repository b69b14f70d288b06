/*
 * Receives the background signing results for FinancingTransitorilyLonginquityErNewActivity on the
 * looper of the thread that builds it. what 1 passes challengeResult to onFixedSigned and what 2
 * passes pendingResult to onWeekEnjoySigned, matching the fields and what values set by
 * NewFirstSignRunnable and NewSecondSignRunnable. Either case then dismisses the loading dialog if
 * one exists.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Handler;
import android.os.Message;

class ChallengeResultHandler extends Handler {
    final FinancingTransitorilyLonginquityErNewActivity activity;

    ChallengeResultHandler(FinancingTransitorilyLonginquityErNewActivity activity1) {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message message) {

        // Other what values are ignored and leave the dialog showing.
        switch (message.what) {
            case 1:
                activity.onFixedSigned(activity.challengeResult);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            case 2:
                activity.onWeekEnjoySigned(activity.pendingResult);
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
        }
    }
}
