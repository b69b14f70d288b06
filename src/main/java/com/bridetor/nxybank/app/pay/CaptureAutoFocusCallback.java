package com.bridetor.nxybank.app.pay;

import android.hardware.Camera;

class CaptureAutoFocusCallback implements Camera.AutoFocusCallback {
    final CaptureFaceToFaceActivity activity;

    CaptureAutoFocusCallback(CaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void onAutoFocus(boolean paramBoolean, Camera paramCamera) {
        this.activity.handler.postDelayed(this.activity.delayedTask, 1000L);
    }
}
