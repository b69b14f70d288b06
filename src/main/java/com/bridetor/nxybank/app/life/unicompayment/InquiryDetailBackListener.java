/*
 * Closes the inquiry detail screen through ActivityRouter.finishCurrent whenever its title bar
 * text is tapped, whatever the text passed in.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InquiryDetailBackListener implements TitleBarClickListener {
    final UnicomPaymentInquiryDetailActivity owner;

    InquiryDetailBackListener(UnicomPaymentInquiryDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(owner);
    }
}
