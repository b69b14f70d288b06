package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title bar tap closes the confirmation screen, back to the payment form.
 */
class UnicomPaymentNewErrorCallback implements TitleBarClickListener {
    final UnicomPaymentSecondNewActivity activity;

    UnicomPaymentNewErrorCallback(UnicomPaymentSecondNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
