/*
 * Handles title bar clicks on the limit screen: the text "right" opens PayeeAddActivity, and any
 * other text, including null, finishes the current activity.
 */
package com.bridetor.nxybank.app.more.limit;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.app.payee.PayeeAddActivity;

class LimitSettingTitleListener implements TitleBarClickListener {

    final LimitSettingActivity activity;

    LimitSettingTitleListener(LimitSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        if ("right".equals(text)) {
            ActivityRouter.startActivityFromContext(activity, PayeeAddActivity.class);
        } else {
            ActivityRouter.finishCurrent(activity);
        }
    }
}
