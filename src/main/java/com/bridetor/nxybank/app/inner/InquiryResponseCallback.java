/*
 * Handles the inquiry response by saving it on the activity. When isTurn is -1 it signs the
 * response at once on a background thread behind a modal image dialog; otherwise it asks the
 * activity for a QR code instead.
 */
package com.bridetor.nxybank.app.inner;

import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.common.views.DialogHelper;

class InquiryResponseCallback implements JsonCallback {
    final InnerTransferInquiryActivity activity;

    InquiryResponseCallback(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(final JSONObject json) {
        if (json != null) {
            // Stored first because InquiryRunnable reads activity.response from its own thread.
            this.activity.response = json;
            if (this.activity.isTurn == -1) {
                AppLog.info("dev", "直接加签");
                this.activity.dialog = DialogHelper.createImageDialog(this.activity);
                // Touches outside the dialog do not close it, so the dialog stays up until
                // InquiryMessageHandler dismisses it.
                this.activity.dialog.setCanceledOnTouchOutside(false);
                this.activity.dialog.show();
                final Thread _signThread = new Thread(new InquiryRunnable(this));
                _signThread.start();
            } else {

                this.activity.requestQrCode();
            }
        }
    }

}
