/*
 * Title-bar listener for SecurityAddDeleteActivity. The "left" text finishes the activity, and any
 * other string opens SecurityAddDeleteSecondActivity, the add-account screen.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * @Description: 左侧返回关闭，右侧进入账户追加
 */
class AddDeleteCloseCallback implements TitleBarClickListener {
    final SecurityAddDeleteActivity activity;
    AddDeleteCloseCallback(SecurityAddDeleteActivity securityAddDeleteActivity) {
        activity = securityAddDeleteActivity;
    }

    @Override
    public void onTextClick(String str) {
        // The match is exact and case-sensitive. "Left" or "right" would both open the second
        // screen.
        if (str.equals("left")) {
            ActivityRouter.finishCurrent(activity);
        } else {
            ActivityRouter.startActivityFromContext(activity, SecurityAddDeleteSecondActivity.class);
        }
    }
}
