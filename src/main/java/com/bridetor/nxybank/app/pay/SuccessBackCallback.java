/*
 * Title-bar callback for SuccessActivity: any tap on the title text passes the activity to
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessBackCallback implements TitleBarClickListener {
    final SuccessActivity activity;

    SuccessBackCallback(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(this.activity);
    }
}
