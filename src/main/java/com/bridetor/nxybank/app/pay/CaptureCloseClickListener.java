/*
 * Closes the capture screen: a click on the attached view finishes
 * GeneralCaptureFaceToFaceActivity and nothing else.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

class CaptureCloseClickListener implements View.OnClickListener {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureCloseClickListener(GeneralCaptureFaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
