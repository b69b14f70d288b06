/*
 * Click handler on the inquiry screen that passes each tap straight to the activity's
 * submitTransfer method, whichever view was clicked.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

class InquiryClickListener implements View.OnClickListener {
    final InnerTransferInquiryActivity activity;

    InquiryClickListener(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.submitTransfer();

    }

}
