/*
 * Hands the inquiry activity to ActivityRouter.finishCurrent whenever the title bar's text is
 * tapped, whatever tag is passed.
 */
package com.bridetor.nxybank.app.agricultural;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AgriculturalInquiryDismissCallback implements TitleBarClickListener {

    final AgriculturalInquiryActivity activity;

    AgriculturalInquiryDismissCallback(AgriculturalInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String tag) {
        ActivityRouter.finishCurrent(activity);
    }

}
