/*
 * Click listener that finishes the face-to-face capture activity it was built with, ending that
 * screen on any click.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

/**
 * 直接关闭当前面对面转账的Activity
 *
 */
class CaptureFinishListener implements View.OnClickListener {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureFinishListener(GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
