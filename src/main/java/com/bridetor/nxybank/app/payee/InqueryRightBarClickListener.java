package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.ActivityRouter;

class InqueryRightBarClickListener implements View.OnClickListener {
    final PayeeBankInqueryActivity activity;

    InqueryRightBarClickListener(PayeeBankInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the bank lookup without picking a bank.
        ActivityRouter.finishCurrent(activity);
    }
}
