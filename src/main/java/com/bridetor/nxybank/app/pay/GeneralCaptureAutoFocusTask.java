/*
 * Requests autofocus with the activity's autoFocusCallback only while previewEnabled is true;
 * GeneralCapturePreviewCallback clears the flag once a code is accepted.
 */
package com.bridetor.nxybank.app.pay;

class GeneralCaptureAutoFocusTask implements Runnable {
    final GeneralCaptureFaceToFaceActivity activity;

    GeneralCaptureAutoFocusTask(
            GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.previewEnabled) {
            this.activity.camera.autoFocus(this.activity.autoFocusCallback);
        }
    }
}
