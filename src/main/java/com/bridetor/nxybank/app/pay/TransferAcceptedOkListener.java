/*
 * OK button listener for the result-unknown dialog. It closes the dialog, then pops activities
 * until TransferMainActivity, reaching the submitting activity through its two parents.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

/**
 * 返回转账查询
 */
class TransferAcceptedOkListener implements View.OnClickListener {
    final TransferAcceptedDialogCallback parent;

    TransferAcceptedOkListener(TransferAcceptedDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.dismissDialog();
        ActivityRouter.popUntilClass(parent.parent.activity,
                TransferMainActivity.class);
    }
}
