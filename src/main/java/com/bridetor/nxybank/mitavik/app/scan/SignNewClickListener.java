/*
 * The OK-button handler for ActivityScanResultSimNew. Every click calls submitSign, which checks
 * the password field before any signing starts.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.view.View;

class SignNewClickListener  implements View.OnClickListener {
    final ActivityScanResultSimNew activity;

    SignNewClickListener(ActivityScanResultSimNew activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.submitSign();
    }
}
