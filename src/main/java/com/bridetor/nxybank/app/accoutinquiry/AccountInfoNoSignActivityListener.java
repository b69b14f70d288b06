/*
 * Finishes the AccountInfoNoSignActivity it holds through ActivityRouter when the title bar
 * reports a text click; the text itself is never looked at.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AccountInfoNoSignActivityListener implements TitleBarClickListener {
   final AccountInfoNoSignActivity activity;

    AccountInfoNoSignActivityListener(AccountInfoNoSignActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
