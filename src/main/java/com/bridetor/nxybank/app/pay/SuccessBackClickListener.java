package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessBackClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessBackClickListener(SuccessActivity paramSuccessActivity) {
        this.activity = paramSuccessActivity;
    }

    @Override
    public void onClick(View paramView) {
        ActivityRouter.clearToMain(this.activity);
    }
}
