/*
 * Confirm button of the unknown-result dialog: it dismisses the dialog and opens the fee inquiry
 * screen from the submitting activity, reached through the tip callback.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

 class TipDialogConfirmListener implements View.OnClickListener
{
  TipDialogConfirmListener(VerificationTipDialogCallback tipCallback)
  {
    this.tipCallback = tipCallback;
  }

  final VerificationTipDialogCallback tipCallback;
  @Override
  public void onClick(View v) {
    MessageDialog.dismissDialog();
    ActivityRouter.startActivityFromContext(this.tipCallback.clickListener.activity, FiniteTVFeeInquiryActivity.class);  }
}
