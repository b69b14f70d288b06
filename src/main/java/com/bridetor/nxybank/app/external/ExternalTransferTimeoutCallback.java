/*
 * Timeout handler. onDone shows a titled dialog saying the result is unknown and that the transfer
 * must not be repeated. The dialog's confirm listener then opens the transfer main screen.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class ExternalTransferTimeoutCallback implements Callback {
    final ExternalTransferInquiryNewActivity activity;

    ExternalTransferTimeoutCallback(ExternalTransferInquiryNewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDone() {
        View.OnClickListener listener = new ExternalTransferTimeoutConfirmListener(this);
        MessageDialog.showTitledDialog(activity, "交易超时", "交易结果未知，请到转账查询交易查证交易结果，切勿重复转账", listener);
    }

}
