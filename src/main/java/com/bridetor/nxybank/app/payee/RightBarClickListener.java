package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.ActivityRouter;

class RightBarClickListener implements View.OnClickListener {
    final PayeeAddActivity activity;

    RightBarClickListener(PayeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the add screen without submitting.
        ActivityRouter.finishCurrent(activity);
    }
}
