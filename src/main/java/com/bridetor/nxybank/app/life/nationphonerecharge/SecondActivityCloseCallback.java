/*
 * Closes the second recharge activity through ActivityRouter when the title bar text is clicked;
 * the title string passed in is not used.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SecondActivityCloseCallback implements TitleBarClickListener {

    final NationPhoneRechargeSecondActivity activity;

    SecondActivityCloseCallback(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(activity);
    }
}
