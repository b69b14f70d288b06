/*
 * Opens AccountInfoActivity from the transfer form through ActivityRouter when the account detail
 * button is clicked; no data is passed along.
 */
package com.bridetor.nxybank.app.inter;

import android.view.View;
import android.view.View.OnClickListener;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInfoActivity;

/**
 * 账户明细按钮点击监听器
 *
 */
class OpenAccountInfoListener implements OnClickListener {
    
    final InterActivity activity;

    OpenAccountInfoListener(InterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(activity, AccountInfoActivity.class);
    }  
    
}
