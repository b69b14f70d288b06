/*
 * Finishes the AccountInfoActivity it holds through ActivityRouter whenever the title bar reports
 * a text click, whatever the clicked text is.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AccountInfoActivityListener implements TitleBarClickListener {
   final AccountInfoActivity activity;

    AccountInfoActivityListener(AccountInfoActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
