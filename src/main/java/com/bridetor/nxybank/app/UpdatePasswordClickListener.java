/*
 * Opens the SettingUpdatePasswordActivity screen on click through startActivityOrLogin, with
 * MainActivity as the context.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.more.setting.SettingUpdatePasswordActivity;

class UpdatePasswordClickListener implements View.OnClickListener{
  final MainActivity activity;

  UpdatePasswordClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    ActivityRouter.startActivityOrLogin(activity, SettingUpdatePasswordActivity.class);
  }
}
