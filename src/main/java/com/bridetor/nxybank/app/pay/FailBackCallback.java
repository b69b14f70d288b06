package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FailBackCallback implements TitleBarClickListener {
    final FailActivity activity;

    FailBackCallback(FailActivity paramFailActivity) {
        this.activity = paramFailActivity;
    }

    @Override
    public void onTextClick(String paramString) {
        ActivityRouter.clearToMain(this.activity);
    }
}
