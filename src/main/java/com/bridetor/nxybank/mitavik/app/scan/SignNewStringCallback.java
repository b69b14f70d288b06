/*
 * Title-bar text clicks finish the current screen through ActivityRouter. It uses the static
 * appContext, which onDestroy may already have cleared to null.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SignNewStringCallback implements TitleBarClickListener {
    final ActivityScanResultSimNew activity;

    SignNewStringCallback(ActivityScanResultSimNew activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String arg) {
        ActivityRouter.finishCurrent(ActivityScanResultSimNew.appContext);
    }
}
