/*
 * Title-bar handler for the payment screen that closes the screen on any tap, whatever text the
 * bar reports.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PaymentBarListener implements TitleBarClickListener {

    final ElectricChargePaymentActivity paymentActivity;

    PaymentBarListener(ElectricChargePaymentActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public void onTextClick(String text) {
        //关闭当前页
        ActivityRouter.finishCurrent(paymentActivity);
    }

}
