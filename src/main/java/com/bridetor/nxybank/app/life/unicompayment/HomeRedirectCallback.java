package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title bar tap closes the confirmation screen, back to the payment form.
 */
class HomeRedirectCallback implements TitleBarClickListener {
    final UnicomPaymentSecondActivity activity;

    HomeRedirectCallback(UnicomPaymentSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
