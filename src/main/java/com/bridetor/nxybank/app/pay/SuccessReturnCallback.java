/*
 * Title-bar callback for SuccessActivity that calls ActivityRouter.clearToMain on any tap,
 * whatever text was tapped.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessReturnCallback implements TitleBarClickListener {
    final SuccessActivity activity;

    SuccessReturnCallback(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(this.activity);
    }
}
