/*
 * Returns from the success screen to the main screen through ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessBackClickListener implements View.OnClickListener {
  final ExternalTransferSuccessActivity activity;

  SuccessBackClickListener(ExternalTransferSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActivityRouter.clearToMain(activity);
  }
}
