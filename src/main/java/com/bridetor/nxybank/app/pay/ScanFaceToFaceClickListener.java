/*
 * Click handler that starts the transfer by calling submitTransfer on
 * ActivityScanResultFaceToFace; this class holds no state of its own.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

class ScanFaceToFaceClickListener implements View.OnClickListener {
    final ActivityScanResultFaceToFace activity;

    ScanFaceToFaceClickListener(ActivityScanResultFaceToFace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitTransfer();
    }
}
