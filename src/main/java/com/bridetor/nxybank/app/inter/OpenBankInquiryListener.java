/*
 * Opens PayeeBankInqueryActivity from the transfer form through ActivityRouter when the bank
 * search button is clicked, without passing any data.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnClickListener;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeBankInqueryActivity;

/**
 * 开户行检索按钮点击监听器
 *
 */
class OpenBankInquiryListener implements OnClickListener {
    final InterActivity activity;

    OpenBankInquiryListener(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(activity, PayeeBankInqueryActivity.class);
    }
}
