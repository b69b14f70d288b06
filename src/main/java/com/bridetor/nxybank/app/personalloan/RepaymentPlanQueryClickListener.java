/*
 * Checks the chosen date range on the repayment plan inquiry screen. If the range is valid, it
 * opens RepaymentPlanResultActivity with the account number and both dates.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

class RepaymentPlanQueryClickListener implements View.OnClickListener {
  final RepaymentPlanInqueryActivity activity;

  RepaymentPlanQueryClickListener(RepaymentPlanInqueryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // stripDateUnits must leave only digits, or parseInt throws. Comparing the numbers orders
    // dates correctly only while both texts share the same fixed-width layout of year, two-digit
    // month and two-digit day.
    int startDate = Integer.parseInt(DateUtils.stripDateUnits(activity.startTextView.getText().toString()));
    int endDate = Integer.parseInt(DateUtils.stripDateUnits(activity.endTextView.getText().toString()));

    if (startDate > endDate) {
      ToastUtils.showShortToast(activity, "开始日期不能大于结束日期！");
    } else {
      Bundle bundle = activity.getIntent().getExtras();
      // Nothing opens when this screen was started without extras, because paybackAccountNo is
      // copied from them.
      if (bundle != null) {
        Bundle nextBundle = new Bundle();
        nextBundle.putString("loanAccountNo", activity.loanAccountView.getText().toString());
        nextBundle.putString("paybackAccountNo", bundle.getString("paybackAccountNo"));
        // The dates travel in their stripped form, which is the form RepaymentPlanResultActivity
        // sends to the server unchanged.
        nextBundle.putString("beginDate", DateUtils.stripDateUnits(activity.startTextView.getText().toString()));
        nextBundle.putString("endDate", DateUtils.stripDateUnits(activity.endTextView.getText().toString()));
        ActivityRouter.startActivityWithBundle(activity, RepaymentPlanResultActivity.class, nextBundle);
      }
    }
  }
}
