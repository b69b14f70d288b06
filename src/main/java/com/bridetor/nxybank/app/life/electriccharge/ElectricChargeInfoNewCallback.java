/*
 * Closes the electric charge info screen on any title bar text tap by passing the held activity to
 * ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 *@类命名：ElectricChargeInfoNewCallback
 */

class ElectricChargeInfoNewCallback implements TitleBarClickListener {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewCallback(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String direction) {
        // The direction argument is not read, so a tap on either side finishes the screen.
        ActivityRouter.finishCurrent(activity);
    }
}
