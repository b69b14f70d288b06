/*
 * Title-bar listener that finishes SecurityAliasActivity through ActivityRouter on every text
 * click, ignoring the string.
 */
package com.bridetor.nxybank.app.securitycenter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * @Description: 返回关闭
 */
class AliasCloseCallback implements TitleBarClickListener {
    final SecurityAliasActivity activity;
    AliasCloseCallback(SecurityAliasActivity securityAliasActivity) {
        this.activity =securityAliasActivity;
    }

    @Override
    public void onTextClick(String str) {
        ActivityRouter.finishCurrent(activity);
    }
}
