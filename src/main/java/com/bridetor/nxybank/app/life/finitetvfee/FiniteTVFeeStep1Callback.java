package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Message;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

/**
 * The new-V盾 twin of SignCallback (and SignRunnable): after step one, isTurn -1 signs with the
 * typed V盾 password off the main thread; any other value takes the QR-code route.
 */
class FiniteTVFeeStep1Callback implements JsonCallback {
    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeeStep1Callback(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {
        if (jsonResult != null) {
            AppLog.info("tvfee", "第一步 ret  " + jsonResult);
        }
        if (activity.turnState == -1) {
            activity.dialog = DialogHelper.createImageDialog(activity);
            activity.dialog.setCanceledOnTouchOutside(false);
            activity.dialog.show();
            new Thread(() -> {
                Message message = new Message();
                message.obj = activity.buildSecureRequest();
                activity.handler.sendMessage(message);
            }).start();
        } else {
            activity.requestQrCode();
        }
    }
}
