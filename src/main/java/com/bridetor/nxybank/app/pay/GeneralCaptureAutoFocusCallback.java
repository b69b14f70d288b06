package com.bridetor.nxybank.app.pay;

import android.hardware.Camera;

class GeneralCaptureAutoFocusCallback implements Camera.AutoFocusCallback {
    final GeneralCaptureFaceToFaceActivity activity;

    GeneralCaptureAutoFocusCallback(
            GeneralCaptureFaceToFaceActivity paramGeneralCaptureFaceToFaceActivity) {
        this.activity = paramGeneralCaptureFaceToFaceActivity;
    }

    @Override
    public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
        this.activity.handler.postDelayed(this.activity.scanRunnable, 1000L);
    }
}
