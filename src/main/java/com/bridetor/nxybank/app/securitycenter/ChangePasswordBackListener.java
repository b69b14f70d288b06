/*
 * Title-bar handler for the change-password screen: a tap on the title-bar text closes
 * SecurityChangePasswordActivity through ActivityRouter, without reading the clicked text or any
 * field.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ChangePasswordBackListener implements TitleBarClickListener {
    final SecurityChangePasswordActivity activity;

    ChangePasswordBackListener(SecurityChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
