package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FaceToFaceMainCallback implements TitleBarClickListener {
    final FaceToFaceMainActivity activity;

    FaceToFaceMainCallback(FaceToFaceMainActivity paramFaceToFaceMainActivity) {
        this.activity = paramFaceToFaceMainActivity;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
