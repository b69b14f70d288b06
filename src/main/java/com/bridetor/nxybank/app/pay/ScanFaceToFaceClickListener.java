package com.bridetor.nxybank.app.pay;

import android.view.View;

class ScanFaceToFaceClickListener implements View.OnClickListener {
    final ActivityScanResultFaceToFace activity;

    ScanFaceToFaceClickListener(ActivityScanResultFaceToFace paramActivityScanResultFaceToFace) {
        this.activity = paramActivityScanResultFaceToFace;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.submitTransfer();
    }
}
