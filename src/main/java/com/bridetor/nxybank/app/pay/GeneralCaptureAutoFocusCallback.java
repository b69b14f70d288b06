/*
 * Handles each autofocus result by posting the capture activity's scanRunnable on its handler
 * after 1000 ms, ignoring the success flag.
 */
package com.bridetor.nxybank.app.pay;

import android.hardware.Camera;

class GeneralCaptureAutoFocusCallback implements Camera.AutoFocusCallback {
    final GeneralCaptureFaceToFaceActivity activity;

    GeneralCaptureAutoFocusCallback(
            GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        this.activity.handler.postDelayed(this.activity.scanRunnable, 1000L);
    }
}
