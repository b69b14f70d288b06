package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Message;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;

import org.json.JSONObject;

/**
 * Step 1's reply: with turnState -1 the V盾 signs on a background thread behind a progress dialog
 * (the result goes to the activity's handler); otherwise a QR code is asked for.
 */
class UnicomPaymentSignCallback implements JsonCallback {
    final UnicomPaymentSecondActivity activity;

    UnicomPaymentSignCallback(UnicomPaymentSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (activity.turnState == -1) {
            activity.dialog = DialogHelper.createImageDialog(activity);
            activity.dialog.setCanceledOnTouchOutside(false);
            activity.dialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.obj = activity.buildSignRequest();
                    activity.handler.sendMessage(message);
                }
            }).start();
        } else {
            activity.requestQrCode();
        }
    }
}
