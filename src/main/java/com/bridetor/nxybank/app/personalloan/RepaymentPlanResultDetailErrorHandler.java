/*
 * Finishes RepaymentPlanResultDetailActivity via ActivityRouter.finishCurrent when the title bar
 * text is clicked, ignoring the text passed in.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentPlanResultDetailErrorHandler implements TitleBarClickListener {
    final RepaymentPlanResultDetailActivity activity;
    RepaymentPlanResultDetailErrorHandler(RepaymentPlanResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
