/*
 * Leaves the guide screen for FlashActivity. Finishing GuideViewActivity removes it from the back
 * stack, so Back does not return to the guide.
 */
package com.bridetor.nxybank.app;

import android.content.Intent;
import android.view.View;

class GuideEnterClickListener implements View.OnClickListener{

  final GuideViewActivity activity;

  GuideEnterClickListener(GuideViewActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, FlashActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
