/*
 * Delivers the SignResult carried in a message to ExternalTransferInquiryActivity, then dismisses
 * the activity's loading dialog if one exists.
 */
package com.bridetor.nxybank.app.external;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class InquiryMessageHandler extends Handler {

    final ExternalTransferInquiryActivity owner;

    InquiryMessageHandler(ExternalTransferInquiryActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The message object is cast without a check, so senders must put a SignResult in obj.
        SignResult result = (SignResult) msg.obj;

        owner.onSignResult(result);

        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
    }
}
