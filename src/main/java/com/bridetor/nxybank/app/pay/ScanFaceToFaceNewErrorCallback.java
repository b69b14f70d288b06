/*
 * Title-bar callback for ActivityScanResultFaceToFaceNew: a tap finishes the screen referenced by
 * that class's static context field, not the instance stored in this callback.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ScanFaceToFaceNewErrorCallback implements TitleBarClickListener {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewErrorCallback(
            ActivityScanResultFaceToFaceNew activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(ActivityScanResultFaceToFaceNew.context);
    }
}
