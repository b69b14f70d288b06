/*
 * Finishes RepaymentOverdueResultActivity via ActivityRouter.finishCurrent on any title bar text
 * click; the clicked text is not used.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentOverdueResultErrorHandler implements TitleBarClickListener {
    final RepaymentOverdueResultActivity activity;
    RepaymentOverdueResultErrorHandler(RepaymentOverdueResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
