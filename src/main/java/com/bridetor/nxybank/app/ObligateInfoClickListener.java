/*
 * Opens the SettingObligateInfoActivity screen on click through startActivityOrLogin, with the
 * owning MainActivity as the context.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.more.setting.SettingObligateInfoActivity;

class ObligateInfoClickListener implements View.OnClickListener{
  final MainActivity activity;

  ObligateInfoClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    ActivityRouter.startActivityOrLogin(activity, SettingObligateInfoActivity.class);
  }
}
