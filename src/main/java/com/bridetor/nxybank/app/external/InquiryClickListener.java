/*
 * Click listener that forwards every click to activity.submitTransfer() on the activity it was
 * built with.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

class InquiryClickListener implements View.OnClickListener {
    final ExternalTransferInquiryActivity activity;

    InquiryClickListener(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    //提交转账
    @Override
    public void onClick(View v) {
        activity.submitTransfer();
    }
}
