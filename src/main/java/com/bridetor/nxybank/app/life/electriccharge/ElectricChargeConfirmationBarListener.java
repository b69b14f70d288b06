/*
 * Title-bar handler for the confirmation screen: a tap reporting "left" closes the screen, and any
 * other text is ignored.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ElectricChargeConfirmationBarListener implements TitleBarClickListener {

    final ElectricChargeConfirmationActivity confirmationActivity;

    ElectricChargeConfirmationBarListener(ElectricChargeConfirmationActivity activity) {
        this.confirmationActivity = activity;
    }

    @Override
    public void onTextClick(String text) {
        //关闭当前页
        if (text.equals("left")) {
            ActivityRouter.finishCurrent(confirmationActivity);
        }

    }

}
