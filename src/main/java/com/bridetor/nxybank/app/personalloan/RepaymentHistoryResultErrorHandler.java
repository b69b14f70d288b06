/*
 * Finishes RepaymentHistoryResultActivity via ActivityRouter.finishCurrent when the title bar text
 * is clicked, ignoring the text itself.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentHistoryResultErrorHandler implements TitleBarClickListener {
    final RepaymentHistoryResultActivity activity;
    RepaymentHistoryResultErrorHandler(RepaymentHistoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
