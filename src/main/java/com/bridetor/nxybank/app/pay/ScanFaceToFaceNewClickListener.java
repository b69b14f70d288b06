/*
 * Click handler for ActivityScanResultFaceToFaceNew that delegates to its submitTransfer method
 * and keeps no state of its own.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

class ScanFaceToFaceNewClickListener implements View.OnClickListener {
    final ActivityScanResultFaceToFaceNew activity;

    ScanFaceToFaceNewClickListener(
            ActivityScanResultFaceToFaceNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitTransfer();
    }
}
