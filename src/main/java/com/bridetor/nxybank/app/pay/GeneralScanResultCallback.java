package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class GeneralScanResultCallback implements TitleBarClickListener {
    final GeneralActivityScanResultFaceToFace activity;

    GeneralScanResultCallback(
            GeneralActivityScanResultFaceToFace paramGeneralActivityScanResultFaceToFace) {
        this.activity = paramGeneralActivityScanResultFaceToFace;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.finishCurrent(GeneralActivityScanResultFaceToFace.context);
    }
}
