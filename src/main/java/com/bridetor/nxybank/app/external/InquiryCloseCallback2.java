/*
 * Title-bar text click handler that finishes ExternalTransferInquiryActivity through
 * ActivityRouter and ignores the title text passed in.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryCloseCallback2 implements TitleBarClickListener {

    final ExternalTransferInquiryActivity owner;

    InquiryCloseCallback2(ExternalTransferInquiryActivity activity) {
        owner = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(owner);
    }
}
