/*
 * Handles SplashActivity's message 1000 by leaving the splash screen with a fade. It goes to
 * FlashActivity when startupLoader holds a "login_sign" key and to GuideViewActivity otherwise.
 * Other message codes are ignored.
 */
package com.bridetor.nxybank.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bridetor.nxybank.AnimRes;

class SplashHandler extends Handler{
  final SplashActivity activity;

  SplashHandler(SplashActivity a) {
    activity = a;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1000:
        if (activity.startupLoader.containsKey("login_sign")) {
          Intent intent = new Intent(activity, FlashActivity.class);
          activity.startActivity(intent);
          activity.finish();
          // overridePendingTransition follows startActivity and finish so that the fade applies to
          // this switch.
          activity.overridePendingTransition(AnimRes.fading_in, AnimRes.fading_out);
        } else {
          activity.startActivity(new Intent(activity, GuideViewActivity.class));
          activity.finish();
          activity.overridePendingTransition(AnimRes.fading_in, AnimRes.fading_out);
        }
        break;

      default:
        break;
    }
  }
}
