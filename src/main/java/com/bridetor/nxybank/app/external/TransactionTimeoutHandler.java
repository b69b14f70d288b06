/*
 * Callback whose onDone shows a titled timeout dialog on the activity, telling the user the result
 * is unknown and warning against transferring again. Its button uses a TimeoutConfirmClickListener
 * that holds this handler.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.Callback;
import com.common.view.MessageDialog;

class TransactionTimeoutHandler implements Callback {
    final ExternalTransferInquiryActivity activity;

    TransactionTimeoutHandler(ExternalTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        View.OnClickListener listener = new TimeoutConfirmClickListener(this);
        MessageDialog.showTitledDialog(activity, "交易超时", "交易结果未知，请到转账查询交易查证交易结果，切勿重复转账", listener);
    }
}
