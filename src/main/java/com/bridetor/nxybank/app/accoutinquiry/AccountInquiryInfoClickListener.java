/*
 * Opens AccountInfoNoSignActivity from the account-inquiry screen when the attached view is
 * clicked, passing no extras and not inspecting the clicked view.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.view.View;

import com.common.base.ActivityRouter;

class AccountInquiryInfoClickListener implements View.OnClickListener {
   final AccountInquiryActivity activity;

    AccountInquiryInfoClickListener(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(activity, AccountInfoNoSignActivity.class);
    }
}
