/*
 * Asks the user to confirm logging out with a confirm dialog. Only the dialog's confirm action, a
 * LogoutConfirmListener linked back to this listener, performs the logout.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.view.MessageDialog;

class LogoutClickListener implements View.OnClickListener {
  final MainActivity activity;

  LogoutClickListener(MainActivity a) {
    activity = a;
  }

  public void onClick(View v) {
    View.OnClickListener listener = new LogoutConfirmListener(this);
    MessageDialog.showConfirmDialog(activity, "操作提示", "您确认要退出吗？", listener);
  }
}
