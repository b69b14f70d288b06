/*
 * Title-bar handler for the inquiry screen that finishes that activity when the title text is
 * tapped; the oper text is not used.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryGoHomeCallback implements TitleBarClickListener {
    final InnerTransferInquiryActivity activity;

    InquiryGoHomeCallback(final InnerTransferInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(final String oper) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
