/*
 * Title-bar handler for the main charge screen: "left" closes it, and every other title-bar text
 * opens the charge inquiry screen on top of it.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ElectricChargeMainBarListener implements TitleBarClickListener {

    final ElectricChargeMainActivity mainActivity;

    ElectricChargeMainBarListener(ElectricChargeMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onTextClick(String text) {
        //关闭当前页
        if (text.equals("left")) {
            ActivityRouter.finishCurrent(mainActivity);
        } else {
            ActivityRouter.startActivityFromContext(mainActivity, ElectricChargeInqueryMainActivity.class);
        }

    }

}
