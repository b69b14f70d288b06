/*
 * Confirm action of the timeout dialog. It closes the current MessageDialog and starts
 * TransferMainActivity from the activity held by the timeout callback it was built with.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

class ExternalTransferTimeoutConfirmListener implements View.OnClickListener{

    final ExternalTransferTimeoutCallback callback;

    ExternalTransferTimeoutConfirmListener(ExternalTransferTimeoutCallback callback){
        this.callback = callback;
    }

    public void onClick(View v) {
        MessageDialog.dismissDialog();
        ActivityRouter.startActivityFromContext(callback.activity, TransferMainActivity.class);
    }
}
