/*
 * Closes the submit screen when the title bar text is tapped, ignoring which text it was.
 */
package com.bridetor.nxybank.app.external;

import com.common.callback.TitleBarClickListener;
import com.common.base.ActivityRouter;

class SubmitCloseCallback implements TitleBarClickListener {
  final ExternalTransferSubmitActivity activity;

  SubmitCloseCallback(ExternalTransferSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextClick(String text) {
    ActivityRouter.finishCurrent(activity);
  }
}
