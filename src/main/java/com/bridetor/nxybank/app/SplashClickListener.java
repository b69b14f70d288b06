package com.bridetor.nxybank.app;

import android.view.View;

import com.common.view.MessageDialog;

class SplashClickListener implements View.OnClickListener{
  final SplashActivity activity;

  SplashClickListener(SplashActivity a) {
    activity = a;
  }

  /**
   * Closes the dialog, then asks to uninstall the "com.bridetor.guangxi" package.
   */
  public void onClick(View v) {
    MessageDialog.dismissDialog();
    SplashActivity.uninstallApp(activity,"com.bridetor.guangxi");
  }
}
