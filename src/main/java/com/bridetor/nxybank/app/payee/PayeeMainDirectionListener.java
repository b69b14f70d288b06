/*
 * Title bar text clicks on the payee main screen: "right" opens PayeeAddActivity, and any other
 * value, including null, finishes the screen.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PayeeMainDirectionListener implements TitleBarClickListener {
    final PayeeMainActivity activity;

    PayeeMainDirectionListener(PayeeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String direction) {
        if ("right".equals(direction)) {
            ActivityRouter.startActivityFromContext(activity, PayeeAddActivity.class);
        } else {
            ActivityRouter.finishCurrent(activity);
        }
    }
}
