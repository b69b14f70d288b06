/*
 * Opens the account-safeguard settings screen on click, going through
 * ActivityRouter.startActivityOrLogin with the owning MainActivity as the context.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.more.setting.SettingAccountSafeguardActivity;

class AccountSafeguardClickListener implements View.OnClickListener{
  final MainActivity activity;

  AccountSafeguardClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    ActivityRouter.startActivityOrLogin(activity, SettingAccountSafeguardActivity.class);
  }
}
