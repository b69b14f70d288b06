/*
 * Receives the challenge reply for FinancingTransitorilyLonginquityErActivity and, for flags 1 and
 * 3, continues the signing flow. When the activity's isTurn is -1 it shows a loading dialog that a
 * touch outside cannot dismiss. It then builds the sign string on a new thread, FirstSignRunnable
 * for flag 1 and SecondSignRunnable for flag 3, and that thread reports back through the
 * activity's handler. Otherwise it calls sendSignedRequest directly.
 */
package com.bridetor.nxybank.app.financing;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

class ChallengeFetchCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    ChallengeFetchCallback(FinancingTransitorilyLonginquityErActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                // The challenge is stored before branching so both the background runnables and
                // sendSignedRequest can read it from the activity; a missing key is only printed,
                // with no message to the user.
                activity.challenge = jsonObject.getString("challenge");
                if (activity.flag == 1) {
                    if (activity.isTurn == -1) {
                        activity.dialog = DialogHelper.createLoadingDialog(activity);
                        activity.dialog.setCanceledOnTouchOutside(false);
                        activity.dialog.show();
                        new Thread(new FirstSignRunnable(this)).start();
                    } else {
                        activity.sendSignedRequest();
                    }
                }
                // Flag cannot be both 1 and 3, so at most one branch runs; other flags only store
                // the challenge.
                if (activity.flag == 3) {
                    if (activity.isTurn == -1) {
                        activity.dialog = DialogHelper.createLoadingDialog(activity);
                        activity.dialog.setCanceledOnTouchOutside(false);
                        activity.dialog.show();
                        new Thread(new SecondSignRunnable(this)).start();
                    } else {
                        activity.sendSignedRequest();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
