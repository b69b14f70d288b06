/*
 * Returns to the main screen through clearToMain when the success screen's title bar text is
 * tapped.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessCloseCallback implements TitleBarClickListener {
  final ExternalTransferSuccessActivity activity;

  SuccessCloseCallback(ExternalTransferSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextClick(String text) {
    ActivityRouter.clearToMain(activity);
  }
}
