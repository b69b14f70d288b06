package com.bridetor.nxybank.app;

import android.view.View;

import com.common.view.MessageDialog;

/**
 * "退出" of the root warning: closes the dialog and leaves the app.
 */
class ExitClickListener implements View.OnClickListener {
  final FlashActivity activity;

  ExitClickListener(FlashActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    MessageDialog.dismissDialog();
    activity.finish();
  }
}
