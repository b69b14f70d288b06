/*
 * Title-bar listener for the transfer inquiry screen. Every text click finishes that activity
 * through ActivityRouter, whatever name it reports. The name argument is never read.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ExternalTransferErrorCallback implements TitleBarClickListener {

    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferErrorCallback(ExternalTransferInquiryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String name) {
        ActivityRouter.finishCurrent(activity);
    }
}
