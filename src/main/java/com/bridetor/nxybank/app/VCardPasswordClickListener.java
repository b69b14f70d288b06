/*
 * Opens the key-password change screen only when the stored isHasCard preference equals 1. Any
 * other value shows a short toast instead.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.more.setting.SettingUpdateKeyPasswordNewActivity;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;

class VCardPasswordClickListener implements View.OnClickListener{
  final MainActivity activity;

  VCardPasswordClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View arg0) {
    // A new PreferenceStore is created and stored on the activity on every click, so the value is
    // read fresh each time.
    activity.prefs = new PreferenceStore(activity);
    if (activity.prefs.getInt("isHasCard") == 1) {
      ActivityRouter.startActivityOrLogin(activity, SettingUpdateKeyPasswordNewActivity.class);
    } else {
      ToastUtils
          .showShortToast(activity, "您是非V盾用户,无法更改V盾密码");
    }
  }
}
