/*
 * The back button on the payment success screen passes the activity to ActivityRouter.clearToMain,
 * like the failure screen's back button.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

class PaySuccessBackClick implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessBackClick(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.clearToMain(activity);
    }
}
