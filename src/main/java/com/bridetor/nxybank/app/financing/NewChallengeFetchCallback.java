/*
 * Receives the challenge reply for FinancingTransitorilyLonginquityErNewActivity and, for modes 1
 * and 3, continues signing. With turnFlag -1 it shows a loading dialog and runs buildSignData on a
 * new thread, NewFirstSignRunnable for mode 1 and NewSecondSignRunnable for mode 3. That result
 * reaches the UI through the activity's handler. Otherwise it calls startQrTransfer right away.
 */
package com.bridetor.nxybank.app.financing;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

class NewChallengeFetchCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErNewActivity activity;

    NewChallengeFetchCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                // Stored first so the runnables and startQrTransfer see the new challenge. A
                // missing key throws JSONException, which is only printed, so the user gets no
                // message.
                activity.challenge = jsonObject.getString("challenge");
                if (activity.mode == 1) {
                    if (activity.turnFlag == -1) {
                        activity.progressDialog = DialogHelper.createLoadingDialog(activity);
                        activity.progressDialog.setCanceledOnTouchOutside(false);
                        activity.progressDialog.show();
                        new Thread(new NewFirstSignRunnable(this)).start();
                    } else {
                        activity.startQrTransfer();
                    }
                }
                if (activity.mode == 3) {
                    if (activity.turnFlag == -1) {
                        activity.progressDialog = DialogHelper.createLoadingDialog(activity);
                        activity.progressDialog.setCanceledOnTouchOutside(false);
                        activity.progressDialog.show();
                        new Thread(new NewSecondSignRunnable(this)).start();
                    } else {
                        activity.startQrTransfer();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
