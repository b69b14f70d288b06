/*
 * Title bar listener that closes the given MobilePaymentSecondActivity through ActivityRouter
 * whenever its text is tapped; the message passed in is ignored.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ActivityDismissCallback implements TitleBarClickListener {

    final MobilePaymentSecondActivity activity;

    ActivityDismissCallback(MobilePaymentSecondActivity act) {
        activity = act;
    }

    @Override
    public void onTextClick(String msg) {
        ActivityRouter.finishCurrent(activity);
    }
}
