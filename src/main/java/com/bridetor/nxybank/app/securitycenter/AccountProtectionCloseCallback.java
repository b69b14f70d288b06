/*
 * Title-bar listener for SecurityAccountProtectionActivity. It finishes that activity through
 * ActivityRouter on every text click, whatever string it is passed.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * @Description: 返回关闭监听
 */
class AccountProtectionCloseCallback implements TitleBarClickListener {
    final SecurityAccountProtectionActivity activity;
    AccountProtectionCloseCallback(SecurityAccountProtectionActivity securityAccountProtectionActivity) {
        this.activity = securityAccountProtectionActivity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
