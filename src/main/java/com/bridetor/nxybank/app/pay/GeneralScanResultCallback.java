/*
 * Title-bar callback for GeneralActivityScanResultFaceToFace: a tap finishes the screen held in
 * that class's static context field, not the instance kept in this callback's activity field.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class GeneralScanResultCallback implements TitleBarClickListener {
    final GeneralActivityScanResultFaceToFace activity;

    GeneralScanResultCallback(
            GeneralActivityScanResultFaceToFace activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(GeneralActivityScanResultFaceToFace.context);
    }
}
