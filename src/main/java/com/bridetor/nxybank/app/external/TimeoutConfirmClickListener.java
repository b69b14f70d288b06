/*
 * Listener for the confirm button of the timeout dialog built by TransactionTimeoutHandler. It
 * closes the dialog through MessageDialog.dismissDialog() and then starts TransferMainActivity
 * from the handler's activity.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

class TimeoutConfirmClickListener implements View.OnClickListener {
    final TransactionTimeoutHandler timeoutHandler;

    TimeoutConfirmClickListener(TransactionTimeoutHandler timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.dismissDialog();
        ActivityRouter.startActivityFromContext(timeoutHandler.activity, TransferMainActivity.class);
    }
}
