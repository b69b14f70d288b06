package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title-bar text click closes the mobile-login screen; the text is ignored.
 */
class MobileLoginCallback implements TitleBarClickListener {
    final MobileLoginActivity activity;

    MobileLoginCallback(MobileLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
