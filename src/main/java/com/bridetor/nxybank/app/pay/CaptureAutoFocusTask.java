package com.bridetor.nxybank.app.pay;

class CaptureAutoFocusTask implements Runnable {
    final CaptureFaceToFaceActivity activity;

    CaptureAutoFocusTask(CaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void run() {
        if (this.activity.isActive) {
            this.activity.camera.autoFocus(this.activity.autoFocusCallback);
        }
    }
}
