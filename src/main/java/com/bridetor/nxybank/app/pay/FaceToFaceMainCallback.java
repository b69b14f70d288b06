/*
 * Title-bar callback for FaceToFaceMainActivity: tapping the title text closes the current screen
 * through ActivityRouter.finishCurrent, whatever text was tapped.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FaceToFaceMainCallback implements TitleBarClickListener {
    final FaceToFaceMainActivity activity;

    FaceToFaceMainCallback(FaceToFaceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
