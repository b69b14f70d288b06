/*
 * Receives the signing check result and closes the activity's loading dialog if one exists.
 * Depending on the Bundle's "flag", it then opens either the new key-password screen with a toast
 * or the scan CaptureActivity.
 */
package com.bridetor.nxybank.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.base.ActivityRouter;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.more.setting.SettingUpdateKeyPasswordNewActivity;
import com.bridetor.nxybank.mitavik.app.scan.CaptureActivity;

class SignResultHandler extends Handler {
  final MainActivity activity;

  SignResultHandler(MainActivity a) {
    activity = a;
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (activity.dialog != null) {
      activity.dialog.dismiss();
    }
    // getBoolean returns false for a missing key, so a message without "flag" leads to the scan
    // screen.
    boolean flag = msg.getData().getBoolean("flag");
    if (flag) {
      Bundle bundle = new Bundle();
      bundle.putString("come", "first");
      ToastUtils.showAltToast(activity, "首次登录必须修改KEY密码！");
      ActivityRouter.startActivityWithBundle(activity, SettingUpdateKeyPasswordNewActivity.class,
          bundle);
    } else {
      ActivityRouter.startActivityFromContext(activity, CaptureActivity.class);
    }
  }
}
