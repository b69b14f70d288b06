package com.bridetor.nxybank.app.external;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

/**
 * Opens the payee list for a result under request code 0, with recBankType 2 (payees at other
 * banks).
 */
class AccountIconClickListener implements View.OnClickListener {
    final ExternalTransferActivity activity;

    AccountIconClickListener(ExternalTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("recBankType", "2");
        ActivityRouter.startActivityWithBundleForResult(activity, PayeeMainActivity.class, bundle, 0);
    }
}
