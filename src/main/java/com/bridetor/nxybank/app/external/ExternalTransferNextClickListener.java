/*
 * Click listener that forwards every click on its view to the inquiry activity's submitTransfer,
 * ignoring which view was clicked.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

class ExternalTransferNextClickListener implements View.OnClickListener {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferNextClickListener(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.submitTransfer();
    }
}
