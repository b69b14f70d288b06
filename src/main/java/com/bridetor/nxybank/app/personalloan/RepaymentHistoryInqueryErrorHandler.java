/*
 * Finishes RepaymentHistoryInqueryActivity via ActivityRouter.finishCurrent whenever the title bar
 * text is clicked, whatever the text says.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentHistoryInqueryErrorHandler implements TitleBarClickListener {
    final RepaymentHistoryInqueryActivity activity;

    RepaymentHistoryInqueryErrorHandler(RepaymentHistoryInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
