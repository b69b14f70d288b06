/*
 * Requests autofocus with the activity's autoFocusCallback, but only while previewEnabled is still
 * true; the preview callbacks clear that flag once a code is accepted.
 */
package com.bridetor.nxybank.app.pay;

class CaptureAutoFocusTask implements Runnable {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureAutoFocusTask(GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.previewEnabled) {
            this.activity.camera.autoFocus(this.activity.autoFocusCallback);
        }
    }
}
