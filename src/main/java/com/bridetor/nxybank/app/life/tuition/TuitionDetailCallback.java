/*
 * Closes the tuition inquiry detail screen through ActivityRouter whenever any title-bar text is
 * clicked, whatever that text is.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TuitionDetailCallback implements TitleBarClickListener {

    final TuitionInquiryDetailActivity detailActivity;

    TuitionDetailCallback(TuitionInquiryDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(detailActivity);
    }
}
