/*
 * Title-bar handler for the alias-setting screen: a tap on the title-bar text finishes
 * SecurityAliasSetActivity through ActivityRouter and ignores the clicked text.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AliasSetBackListener implements TitleBarClickListener {
    final SecurityAliasSetActivity activity;

    AliasSetBackListener(SecurityAliasSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
