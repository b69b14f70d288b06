/*
 * Closes the second recharge screen through ActivityRouter.finishCurrent when the title bar's text
 * is tapped. The tapped text itself is not used.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SecondActivityCloseListener implements TitleBarClickListener {
    final PhoneDataUsageRechargeSecondActivity activity;

    SecondActivityCloseListener(PhoneDataUsageRechargeSecondActivity phoneDataUsageRechargeSecondActivity) {
        this.activity = phoneDataUsageRechargeSecondActivity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
