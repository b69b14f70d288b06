/*
 * Opens the payee list so the user can pick a payee. It passes recBankType "0" and starts the
 * screen for a result with request code 0.
 */
package com.bridetor.nxybank.app.inner;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeMainActivity;

class PayeeSelectClickListener implements View.OnClickListener {
    final InnerTransferActivity activity;

    PayeeSelectClickListener(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Bundle _bundle = new Bundle();
        _bundle.putString("recBankType", "0");
        ActivityRouter
                .startActivityWithBundleForResult(this.activity,
                        PayeeMainActivity.class, _bundle, 0);
    }

}
