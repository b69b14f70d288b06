/*
 * Handles the challenge query response for the newer detail activity in one of two ways: when its
 * turnType is -1, it copies challenge, receiving bank and totalNo onto the activity, shows a
 * loading dialog and signs on a DonationNewChallengeFetchRunnable thread; otherwise it calls
 * requestQrCodeSign.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.os.Bundle;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback invoked after the challenge query request returns.
 */
class DonationNewChallengeCallback implements JsonCallback {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewChallengeCallback(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResponse) {
        // A null response does nothing, not even the QR code sign request.
        if (jsonResponse == null) {
            return;
        }
        AppLog.info("qgy", jsonResponse.toString());
        if (activity.turnType == -1) {
            try {
                Bundle bundle = new Bundle();
                // If a key is missing, getString throws a JSONException, which is only printed;
                // fields set before it stay changed, and no dialog or thread starts.
                activity.challenge = jsonResponse.getString("challenge");
                activity.recOpenBank = jsonResponse.getString("recAccountOpenBank");
                activity.pendingValue = jsonResponse.getString("totalNo");
                bundle.putString("totalNo", activity.pendingValue);
                AppLog.info("qgy", "直接加签");
                activity.dialog = DialogHelper.createImageDialog(activity);
                // Touches outside the dialog cannot close it, so it stays up while signing runs in
                // the background.
                activity.dialog.setCanceledOnTouchOutside(false);
                activity.dialog.show();
                new Thread(new DonationNewChallengeFetchRunnable(this)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.requestQrCodeSign();
        }
    }
}
