package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;

class SuccessInnerTransferClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessInnerTransferClickListener(SuccessActivity paramSuccessActivity) {
        this.activity = paramSuccessActivity;
    }

    @Override
    public void onClick(View paramView) {
        ActivityRouter.popUntilClass(this.activity, InnerTransferActivity.class);
    }
}
