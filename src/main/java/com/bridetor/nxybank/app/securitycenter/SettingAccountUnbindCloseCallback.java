/*
 * Title-bar listener that finishes SettingAccountUnbindleActivity through ActivityRouter on every
 * text click, ignoring the string.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SettingAccountUnbindCloseCallback implements TitleBarClickListener {
    final SettingAccountUnbindleActivity activity;
    SettingAccountUnbindCloseCallback(SettingAccountUnbindleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
