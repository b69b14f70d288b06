/*
 * Title-bar handler for the security center main screen: a tap on the title-bar text finishes
 * SecurityCenterMainActivity through ActivityRouter, whatever the text is.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class CenterBackListener implements TitleBarClickListener {
    final SecurityCenterMainActivity activity;

    CenterBackListener(SecurityCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
