/*
 * The back button on the payment failure screen hands the activity to ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

class PayFailBackClick implements View.OnClickListener {
    final PayResultFailActivity activity;

    PayFailBackClick(PayResultFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.clearToMain(activity);
    }
}
