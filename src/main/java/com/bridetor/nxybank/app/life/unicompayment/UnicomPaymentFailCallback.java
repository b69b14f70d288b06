package com.bridetor.nxybank.app.life.unicompayment;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title bar tap on the failure screen clears back to the main screen, as the back key does.
 */
class UnicomPaymentFailCallback implements TitleBarClickListener {
    final UnicomPaymentFailActivity owner;

    UnicomPaymentFailCallback(UnicomPaymentFailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(owner);
    }
}
