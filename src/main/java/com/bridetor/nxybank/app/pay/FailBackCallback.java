/*
 * Title-bar callback for FailActivity: any tap on the title text passes FailActivity to
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FailBackCallback implements TitleBarClickListener {
    final FailActivity activity;

    FailBackCallback(FailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(this.activity);
    }
}
