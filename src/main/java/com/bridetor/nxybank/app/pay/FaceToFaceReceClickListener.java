/*
 * On a click, opens GeneralReceActivity through ActivityRouter with a bundle that holds a single
 * boolean flag set to true.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;

class FaceToFaceReceClickListener implements View.OnClickListener {
    final FaceToFaceMainActivity activity;

    FaceToFaceReceClickListener(FaceToFaceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle extras = new Bundle();
        extras.putBoolean("", true);
        ActivityRouter.startActivityWithBundle(this.activity, GeneralReceActivity.class,
                extras);
    }
}
