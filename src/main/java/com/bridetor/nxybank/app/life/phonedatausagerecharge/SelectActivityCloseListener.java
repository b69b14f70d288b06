/*
 * Closes the flow selection screen when the title bar's text is tapped; the tapped text is
 * ignored. The handling matches the second screen's close listener.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SelectActivityCloseListener implements TitleBarClickListener {
    final PhoneDataUsageSelectActivity activity;

    SelectActivityCloseListener(PhoneDataUsageSelectActivity phoneDataUsageSelectActivity) {
        this.activity = phoneDataUsageSelectActivity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
