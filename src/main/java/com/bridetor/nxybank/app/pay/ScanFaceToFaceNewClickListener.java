package com.bridetor.nxybank.app.pay;

import android.view.View;

class ScanFaceToFaceNewClickListener implements View.OnClickListener {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewClickListener(
            ActivityScanResultFaceToFaceNew paramActivityScanResultFaceToFaceNew) {
        this.activity = paramActivityScanResultFaceToFaceNew;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.submitTransfer();
    }
}
