/*
 * Closes the repayment plan inquiry screen through ActivityRouter whenever text in its title bar
 * is clicked, whatever that text is.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RepaymentPlanInqueryCallback implements TitleBarClickListener {
  final RepaymentPlanInqueryActivity activity;

  RepaymentPlanInqueryCallback(RepaymentPlanInqueryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextClick(String text) {
    ActivityRouter.finishCurrent(activity);
  }
}
