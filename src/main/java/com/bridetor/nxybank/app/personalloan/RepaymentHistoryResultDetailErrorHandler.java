/*
 * Finishes RepaymentHistoryResultDetailActivity via ActivityRouter.finishCurrent on any title bar
 * text click; the text passed in is not examined.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentHistoryResultDetailErrorHandler implements TitleBarClickListener {
    final RepaymentHistoryResultDetailActivity activity;
    RepaymentHistoryResultDetailErrorHandler(RepaymentHistoryResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
