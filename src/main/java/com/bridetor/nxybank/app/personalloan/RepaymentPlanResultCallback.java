/*
 * Closes the repayment plan result screen through ActivityRouter whenever text in its title bar is
 * clicked, whatever that text is.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentPlanResultCallback implements TitleBarClickListener {
  final RepaymentPlanResultActivity activity;

  RepaymentPlanResultCallback(RepaymentPlanResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextClick(String text) {
    ActivityRouter.finishCurrent(activity);
  }
}
