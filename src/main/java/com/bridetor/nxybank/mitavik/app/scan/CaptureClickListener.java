/*
 * Handles the back button by releasing the camera before finishing CaptureActivity, the same
 * teardown the back key performs.
 */
package com.bridetor.nxybank.mitavik.app.scan;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureClickListener(CaptureActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.releaseCamera();
        activity.finish();
    }
}
