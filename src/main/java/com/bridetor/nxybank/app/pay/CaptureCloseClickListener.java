package com.bridetor.nxybank.app.pay;

import android.view.View;

class CaptureCloseClickListener implements View.OnClickListener {
    final GeneralCaptureFaceToFaceActivity activity;

    CaptureCloseClickListener(GeneralCaptureFaceToFaceActivity paramCaptureFaceToFaceActivity) {
        this.activity = paramCaptureFaceToFaceActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
