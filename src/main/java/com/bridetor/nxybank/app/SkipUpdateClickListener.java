/*
 * Declines an optional update: it closes the dialog and calls startFxServiceIfBackground on
 * FlashActivity, reached through VersionResponseCallback and then VersionCheckCallback. It then
 * opens MainActivity and finishes the flash screen.
 */
package com.bridetor.nxybank.app;

import android.content.Intent;
import android.view.View;

import com.common.view.MessageDialog;

class SkipUpdateClickListener implements View.OnClickListener {
  final VersionResponseCallback parent;

  SkipUpdateClickListener(VersionResponseCallback p) {
    parent = p;
  }

  public void onClick(View v) {//不更新
    MessageDialog.dismissDialog();
    parent.parent.activity.startFxServiceIfBackground();
    Intent intent = new Intent(parent.parent.activity, MainActivity.class);
    parent.parent.activity.startActivity(intent);
    parent.parent.activity.finish();
  }
}
