package com.bridetor.nxybank.app.pay;

import android.hardware.Camera;

class CaptureAutoFocusCallback implements Camera.AutoFocusCallback {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureAutoFocusCallback(GeneralCaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
        this.activity.handler.postDelayed(this.activity.scanRunnable, 1000L);
    }
}
