/*
 * Receives the signing result posted from the background signing thread and passes it to the
 * inquiry activity on this handler's thread. It then closes the progress dialog if one exists.
 */
package com.bridetor.nxybank.app.inner;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class InquiryMessageHandler extends Handler {
    final InnerTransferInquiryActivity activity;

    InquiryMessageHandler(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        // msg.obj must hold a SignResult, which is what InquiryRunnable posts; any other type
        // fails this cast.
        final SignResult sign = (SignResult) msg.obj;
        this.activity.handleSignResult(sign);

        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }

    }

}
