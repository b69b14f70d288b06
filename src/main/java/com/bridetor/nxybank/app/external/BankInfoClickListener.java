package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInfoActivity;

/**
 * Opens the account information page of the card shown. No data is passed to it.
 */
class BankInfoClickListener implements View.OnClickListener {
    final ExternalTransferActivity activity;

    BankInfoClickListener(ExternalTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(activity, AccountInfoActivity.class);
    }
}
