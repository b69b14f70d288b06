/*
 * Title-bar text click handler that finishes the bank search result screen through ActivityRouter
 * without recording any bank choice.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryResultCloseCallback implements TitleBarClickListener {

    final InquiryOpenBankResultActivity owner;

    InquiryResultCloseCallback(InquiryOpenBankResultActivity activity) {
        owner = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(owner);
    }

}
