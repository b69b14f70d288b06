/*
 * Retry action for a FlashActivity dialog: it closes the shown message dialog and calls initPadKey
 * on the activity again.
 */
package com.bridetor.nxybank.app;

import android.view.View;

import com.common.view.MessageDialog;

class FlashRetryClickListener implements View.OnClickListener {

  final FlashActivity activity;

  FlashRetryClickListener(FlashActivity flashActivity) {
    activity = flashActivity;
  }

  public void onClick(View v) {
    MessageDialog.dismissDialog();
    activity.initPadKey();
  }

}
