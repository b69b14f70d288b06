package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessReturnCallback implements TitleBarClickListener {
    final SuccessActivity activity;

    SuccessReturnCallback(SuccessActivity paramSuccessActivity) {
        this.activity = paramSuccessActivity;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.clearToMain(this.activity);
    }
}
