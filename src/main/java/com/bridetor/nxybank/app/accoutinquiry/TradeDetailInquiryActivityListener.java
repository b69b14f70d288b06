/*
 * Finishes TradeDetailInquiryActivity through ActivityRouter whenever its title bar reports a text
 * click; the clicked text is not checked.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TradeDetailInquiryActivityListener implements TitleBarClickListener {
   final TradeDetailInquiryActivity activity;

    TradeDetailInquiryActivityListener(TradeDetailInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
