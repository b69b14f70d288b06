/*
 * Finishes the AccountInquiryActivity it was built with through ActivityRouter on any title-bar
 * text click; the clicked text does not change the outcome.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AccountInquiryActivityListener implements TitleBarClickListener {
   final AccountInquiryActivity activity;

    AccountInquiryActivityListener(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
