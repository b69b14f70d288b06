/*
 * Closes the result dialog, then opens the transfer inquiry screen from the submit activity, which
 * it reaches through the callback chain.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.app.transferinquiry.TransferMainActivity;

class ConfirmDialogClickListener implements View.OnClickListener {
  final ConfirmDialogCallback callback;

  ConfirmDialogClickListener(ConfirmDialogCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    MessageDialog.dismissDialog();
    // The activity is found through callback.adapter, so the dialog callback must keep its
    // SubmitClickListener.
    ActivityRouter.startActivityFromContext(callback.adapter.activity,
      TransferMainActivity.class);
  }
}
