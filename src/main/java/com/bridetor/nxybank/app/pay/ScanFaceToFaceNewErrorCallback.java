package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ScanFaceToFaceNewErrorCallback implements TitleBarClickListener {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewErrorCallback(
            ActivityScanResultFaceToFaceNew paramActivityScanResultFaceToFaceNew) {
        this.activity = paramActivityScanResultFaceToFaceNew;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.finishCurrent(ActivityScanResultFaceToFaceNew.context);
    }
}
