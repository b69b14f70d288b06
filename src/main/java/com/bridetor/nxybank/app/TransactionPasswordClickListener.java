/*
 * Opens the transaction-password settings screen on click through
 * ActivityRouter.startActivityOrLogin, with the owning MainActivity as the context.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.more.setting.SettingTransactionPasswordActivity;

class TransactionPasswordClickListener implements View.OnClickListener{
  final MainActivity activity;

  TransactionPasswordClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    ActivityRouter.startActivityOrLogin(activity,SettingTransactionPasswordActivity.class);
  }
}
