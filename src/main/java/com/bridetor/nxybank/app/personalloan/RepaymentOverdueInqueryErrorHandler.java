/*
 * Finishes RepaymentOverdueInqueryActivity via ActivityRouter.finishCurrent whenever the title bar
 * text is clicked, whatever the text says.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentOverdueInqueryErrorHandler implements TitleBarClickListener {
    final RepaymentOverdueInqueryActivity activity;
    RepaymentOverdueInqueryErrorHandler(RepaymentOverdueInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
