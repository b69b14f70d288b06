/*
 * Closes the new second recharge activity through ActivityRouter when the title bar text is
 * clicked; the title string passed in is not used.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SecondNewActivityCloseCallback implements TitleBarClickListener {

    final NationPhoneRechargeSecondNewActivity activity;

    SecondNewActivityCloseCallback(
            NationPhoneRechargeSecondNewActivity nationPhoneRechargeSecondNewActivity) {
        super();
        activity = nationPhoneRechargeSecondNewActivity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(activity);
    }
}
