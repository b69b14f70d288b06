/*
 * When the title bar text is tapped, it closes the new recharge info screen through
 * ActivityRouter, whatever text was tapped.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InfoNewCancelCallback implements TitleBarClickListener {
    final QqMoneyRechargeInfoNewActivity activity;

    InfoNewCancelCallback(QqMoneyRechargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent( activity );
    }
}
