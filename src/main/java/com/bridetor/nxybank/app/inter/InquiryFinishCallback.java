/*
 * Closes the transfer inquiry activity through ActivityRouter when the title bar text is clicked,
 * whatever text was clicked.
 */
package com.bridetor.nxybank.app.inter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 标题栏回退操作
 *
 */
class InquiryFinishCallback implements TitleBarClickListener {
    
    final InterInquiryActivity activity;

    InquiryFinishCallback(InterInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }

}
