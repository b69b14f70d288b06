/*
 * Starts another transfer by popping screens back to the existing ExternalTransferActivity.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessNewTransferClickListener implements View.OnClickListener {
  final ExternalTransferSuccessActivity activity;

  SuccessNewTransferClickListener(ExternalTransferSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActivityRouter.popUntilClass(activity,ExternalTransferActivity.class);
  }
}
