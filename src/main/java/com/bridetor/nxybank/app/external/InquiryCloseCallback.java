/*
 * Title-bar text click handler that finishes the open-bank inquiry screen through ActivityRouter.
 * The clicked title text is not used.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryCloseCallback implements TitleBarClickListener {

    final InquiryOpenBankActivity owner;

    InquiryCloseCallback(InquiryOpenBankActivity activity) {
        owner = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(owner);
    }
}
