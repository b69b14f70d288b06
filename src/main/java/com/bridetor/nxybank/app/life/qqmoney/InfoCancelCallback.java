/*
 * When the title bar text is tapped, it closes the recharge info screen through ActivityRouter;
 * the tapped text itself is ignored.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InfoCancelCallback implements TitleBarClickListener {
    final QqMoneyRechargeInfoActivity activity;

    InfoCancelCallback(QqMoneyRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent( activity );
    }
}
