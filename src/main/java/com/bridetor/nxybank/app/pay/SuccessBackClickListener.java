/*
 * Click handler on SuccessActivity that calls ActivityRouter.clearToMain with the activity,
 * whichever view was clicked.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessBackClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessBackClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.clearToMain(this.activity);
    }
}
