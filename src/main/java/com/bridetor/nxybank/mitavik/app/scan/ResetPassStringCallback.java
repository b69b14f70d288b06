/*
 * Title-bar text clicks finish the current screen through ActivityRouter. It uses the static
 * ActivityScanResetPass.context rather than the activity given to the constructor.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResetPassStringCallback implements TitleBarClickListener {
    final ActivityScanResetPass activity;

    ResetPassStringCallback(ActivityScanResetPass activity) {
        this.activity = activity;
    }
    @Override
    public void onTextClick(String arg) {

        ActivityRouter.finishCurrent(ActivityScanResetPass.context);
    }
}
