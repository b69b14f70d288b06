/*
 * Closes the electric charge inquiry screen when any title bar text is tapped, by passing the held
 * activity to ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 *@类命名：ElectricChargeInqueryMainCallback
 */

class ElectricChargeInqueryMainCallback implements TitleBarClickListener {
    final ElectricChargeInqueryMainActivity activity;

    ElectricChargeInqueryMainCallback(ElectricChargeInqueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String direction) {
        // direction is not checked, so every title bar text tap ends the screen.
        ActivityRouter.finishCurrent(activity);
    }
}
