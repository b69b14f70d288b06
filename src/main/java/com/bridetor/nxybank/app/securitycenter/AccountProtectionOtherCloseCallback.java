/*
 * Title-bar listener for SecurityAccountProtectionOtherActivity. It finishes that activity through
 * ActivityRouter on every text click, whatever string it is passed.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AccountProtectionOtherCloseCallback implements TitleBarClickListener {
    final SecurityAccountProtectionOtherActivity activity;

    AccountProtectionOtherCloseCallback(SecurityAccountProtectionOtherActivity securityAccountProtectionOtherActivity) {
        this.activity = securityAccountProtectionOtherActivity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
