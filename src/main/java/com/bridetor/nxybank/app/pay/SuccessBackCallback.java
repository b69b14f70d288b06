package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessBackCallback implements TitleBarClickListener {
    final SuccessActivity activity;

    SuccessBackCallback(SuccessActivity paramSuccessActivity) {
        this.activity = paramSuccessActivity;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.clearToMain(this.activity);
    }
}
