/*
 * Closes the overdue record detail screen through ActivityRouter whenever text in its title bar is
 * clicked, whatever that text is.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentOverdueResultDetailCallback implements TitleBarClickListener {
  final RepaymentOverdueResultDetailActivity activity;

  RepaymentOverdueResultDetailCallback(RepaymentOverdueResultDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextClick(String text) {
    ActivityRouter.finishCurrent(activity);
  }
}
