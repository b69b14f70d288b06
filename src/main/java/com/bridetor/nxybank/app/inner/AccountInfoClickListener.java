/*
 * Opens the account-information screen whenever the view this listener is set on is tapped,
 * starting it from the inner-transfer activity that the listener holds.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInfoActivity;

class AccountInfoClickListener implements View.OnClickListener {
    final InnerTransferActivity activity;

    AccountInfoClickListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        ActivityRouter.startActivityFromContext(this.activity,
                AccountInfoActivity.class);
    }

}
