/*
 * Title-bar listener for SecurityAddDeleteSecondActivity. It finishes that activity through
 * ActivityRouter on every text click, whatever string it is passed.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * @Description: 返回关闭
 */
class AddDeleteSecondCloseCallback implements TitleBarClickListener {
    final SecurityAddDeleteSecondActivity activity;
    AddDeleteSecondCloseCallback(SecurityAddDeleteSecondActivity securityAddDeleteSecondActivity) {
        this.activity = securityAddDeleteSecondActivity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
