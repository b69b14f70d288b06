package com.bridetor.nxybank.app.pay;

import android.view.View;

class CaptureCloseClickListener implements View.OnClickListener {
    final CaptureFaceToFaceActivity activity;

    CaptureCloseClickListener(CaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
