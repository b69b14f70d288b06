/*
 * Title-bar text clicks finish the current screen through ActivityRouter, using the static
 * ActivityScanResultSim.context instead of the stored activity.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SignStringCallback implements TitleBarClickListener {
    final ActivityScanResultSim activity;

    SignStringCallback(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void onTextClick(String string) {
        ActivityRouter.finishCurrent(ActivityScanResultSim.context);
    }
}
