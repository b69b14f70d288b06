/*
 * Opens the repayment plan detail screen for a tapped row. It copies the account number and the
 * row's eight fields from RepaymentPlanResultActivity into a new Bundle.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.Map;

class RepaymentPlanResultItemClickListener implements AdapterView.OnItemClickListener {
  final RepaymentPlanResultActivity activity;

  RepaymentPlanResultItemClickListener(RepaymentPlanResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    Bundle nextBundle = new Bundle();
    // The displayed account number, spaces included, is what gets forwarded. The cast requires the
    // view's text to be a String.
    nextBundle.putString("loanAccountNo", (String) activity.loanAccountView.getText());
    // Logs the whole data list, the account number and the tapped position under the qauser tag.
    AppLog.info("qauser", "subData:" + String.valueOf(activity.dataList));
    AppLog.info("qauser", "loanAccountNo:" + (String) activity.loanAccountView.getText());
    AppLog.info("qauser", "position:" + position);
    // Positions are treated as one-based, so tapping position 1 reads dataList.get(0) and position
    // 0 has no matching row.
    nextBundle.putString("loanTerm", (String) ((Map) activity.dataList.get(position - 1)).get("loanTerm"));
    AppLog.info("qauser", "loanTerm:" + (String) ((Map) activity.dataList.get(position - 1)).get("loanTerm"));
    nextBundle.putString("remainingCapitalAmount", (String) ((Map) activity.dataList.get(position - 1)).get("remainingCapitalAmount"));
    nextBundle.putString("outstandingPaymentFlag", (String) ((Map) activity.dataList.get(position - 1)).get("outstandingPaymentFlag"));
    nextBundle.putString("squaredFlag", (String) ((Map) activity.dataList.get(position - 1)).get("squaredFlag"));
    nextBundle.putString("paybackDate", (String) ((Map) activity.dataList.get(position - 1)).get("paybackDate"));
    nextBundle.putString("paybackAmount", (String) ((Map) activity.dataList.get(position - 1)).get("paybackAmount"));
    nextBundle.putString("owedCapitalAmount", (String) ((Map) activity.dataList.get(position - 1)).get("owedCapitalAmount"));
    nextBundle.putString("owedInterest", (String) ((Map) activity.dataList.get(position - 1)).get("owedInterest"));

    activity.getIntent();
    // The detail screen reads exactly these keys, so any key renamed here must also be renamed in
    // RepaymentPlanResultDetailActivity.
    ActivityRouter.startActivityWithBundle(activity, RepaymentPlanResultDetailActivity.class, nextBundle);
  }
}
