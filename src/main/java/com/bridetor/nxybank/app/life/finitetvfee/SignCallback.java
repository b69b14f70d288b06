/*
 * After the first step's reply, which is only logged, it picks the signing path from the
 * activity's turnState. A value of -1 shows a dialog and runs SignRunnable on a new thread; any
 * other value calls requestQrCode.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONObject;

class SignCallback implements JsonCallback {
    final FiniteTVFeePaymentInformationActivity activity;

    SignCallback(FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {
        if (jsonResult != null) {
            AppLog.info("tvfee", "第一步 ret  "
                    + jsonResult);
        }

        if (this.activity.turnState == -1) {
            AppLog.info("tvfee", "直接加签");
            // The dialog is stored on the activity so it can be dismissed once the SignResult
            // comes back; touches outside it do not close it.
            this.activity.dialog = DialogHelper.createImageDialog(this.activity);
            this.activity.dialog.setCanceledOnTouchOutside(false);
            this.activity.dialog.show();

            new Thread(new SignRunnable(this)).start();
        } else {
            AppLog.info("tvfee", "二维码加签");
            this.activity.requestQrCode();
        }

    }
}
