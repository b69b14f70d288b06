/*
 * Checks the start and end dates of the overdue repayment query and opens
 * RepaymentOverdueResultActivity with the account number and both dates in a Bundle.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.DateUtils;
import com.common.view.ToastUtils;

class RepaymentOverdueInqueryClickListener implements View.OnClickListener {
    final RepaymentOverdueInqueryActivity activity;
    RepaymentOverdueInqueryClickListener(RepaymentOverdueInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stripped date texts are compared as integers; equal dates are allowed, and
        // non-numeric text throws NumberFormatException, which is not caught here.
        if (Integer.parseInt(DateUtils.stripDateUnits(activity.startDateView.getText().toString())) >
                Integer.parseInt(DateUtils.stripDateUnits(activity.endDateView.getText().toString()))) {
            ToastUtils.showShortToast(activity, "开始日期不能大于结束日期！");
        } else {
            // The result screen is opened only when this activity was started with extras.
            if (activity.getIntent().getExtras() != null) {
                Bundle extras = new Bundle();
                extras.putString("loanAccountNo", activity.accountView.getText().toString());
                extras.putString("beginDate", DateUtils.stripDateUnits(activity.startDateView.getText().toString()));
                extras.putString("endDate", DateUtils.stripDateUnits(activity.endDateView.getText().toString()));
                ActivityRouter.startActivityWithBundle(activity,
                        RepaymentOverdueResultActivity.class,
                        extras);
            }
        }
    }
}
