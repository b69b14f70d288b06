/*
 * Handles the challenge query response in one of two ways: when the activity's turnFlag is -1, it
 * copies challenge, receiving bank and totalNo onto the activity, shows a loading dialog and signs
 * on a ChallengeFetchRunnable thread; for any other turnFlag, it calls the activity's
 * requestQrCode.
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
class DonationChallengeCallback implements JsonCallback {

    final WelfareDonationDetailOkActivity activity;

    DonationChallengeCallback(WelfareDonationDetailOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResponse) {
        // A null response does nothing, not even the QR code request.
        if (jsonResponse == null) {
            return;
        }
        AppLog.info("qgy", jsonResponse.toString());
        if (activity.turnFlag == -1) {
            try {
                Bundle bundle = new Bundle();
                // If a key is missing, getString throws a JSONException, which is only printed;
                // fields set before it stay changed, and no dialog or thread starts.
                activity.challenge = jsonResponse.getString("challenge");
                activity.recOpenBank = jsonResponse.getString("recAccountOpenBank");
                activity.pendingData = jsonResponse.getString("totalNo");
                bundle.putString("totalNo", activity.pendingData);
                AppLog.info("qgy", "直接加签");
                activity.loadingDialog = DialogHelper.createImageDialog(activity);
                activity.loadingDialog.setCanceledOnTouchOutside(false);
                activity.loadingDialog.show();
                new Thread(new ChallengeFetchRunnable(this)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.requestQrCode();
        }
    }
}
