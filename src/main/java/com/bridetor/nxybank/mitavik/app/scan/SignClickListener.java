/*
 * A click handler for ActivityScanResultSim that calls startPinCheck; the clicked view is ignored.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.view.View;

class SignClickListener implements View.OnClickListener {
    final ActivityScanResultSim activity;

    SignClickListener(ActivityScanResultSim activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startPinCheck();
    }
}
