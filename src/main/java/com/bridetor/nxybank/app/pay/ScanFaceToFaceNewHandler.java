package com.bridetor.nxybank.app.pay;

import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.mitavik.app.SignResult;

class ScanFaceToFaceNewHandler extends Handler {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewHandler(ActivityScanResultFaceToFaceNew paramActivityScanResultFaceToFaceNew) {
        this.activity = paramActivityScanResultFaceToFaceNew;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        SignResult localSignResult = (SignResult) paramMessage.obj;
        this.activity.handlePayResponse(localSignResult);
        if (this.activity.dialog != null) {
            this.activity.dialog.dismiss();
        }
    }
}
