/*
 * Handles the reply to iosMobileRechargeSubmit.do for the second activity. When the result code ec
 * is 000000, the activity's turnType chooses the next step: at -1 the order is signed on a
 * background thread behind a loading dialog, otherwise the activity is asked for a QR code.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class OrderResultCallback implements JsonCallback {

    final NationPhoneRechargeSecondActivity activity;

    OrderResultCallback(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            Logger.debug("dev", "iosMobileRechargeSubmit.do  ret===" + response.toString());
            try {

                // A missing ec key throws JSONException, which lands in the catch below and skips
                // both paths.
                if (response.getString("ec").equals("000000")) {

                    // Only -1 selects direct signing; any other turnType value goes to
                    // requestQrCode.
                    if (activity.turnType == -1) {

                        Logger.info("dev", "直接加签");
                        // The dialog is stored on the activity so SecondActivityHandler can
                        // dismiss it when the signing result arrives, and touches outside it do
                        // not close it.
                        activity.dialog = DialogHelper.createLoadingDialog(activity);
                        activity.dialog.setCanceledOnTouchOutside(false);
                        activity.dialog.show();

                        // SignRunnable reaches the activity through this callback's activity
                        // field.
                        new Thread(new SignRunnable(this)).start();

                    } else {

                        //生成二维码
                        Logger.info("dev", "生成二维码");
                        activity.requestQrCode();

                    }


                } else if (!response.getString("ec").equals("000000")) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
