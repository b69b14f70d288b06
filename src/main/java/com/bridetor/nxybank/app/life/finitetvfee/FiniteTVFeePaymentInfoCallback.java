package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * The new-V盾 twin of PaymentInformationCloseCallback: any title-bar tap closes the screen.
 */
class FiniteTVFeePaymentInfoCallback implements TitleBarClickListener {
    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeePaymentInfoCallback(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
