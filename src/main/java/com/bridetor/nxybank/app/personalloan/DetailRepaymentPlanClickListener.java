package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Opens the 还款计划查询 screen for the loan shown. The plain account number is the one this screen
 * was opened with; its views hold the number grouped in fours.
 */
class DetailRepaymentPlanClickListener implements View.OnClickListener {
	final PersonalLoanDetailActivity activity;

	DetailRepaymentPlanClickListener(PersonalLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("loanAccountNo", activity.getIntent().getStringExtra("loanAccountNo"));
		// The detail screen shows the repayment account grouped in fours; the spaces are removed.
		bundle.putString("paybackAccountNo", activity.repaymentAccountView.getText().toString().replace(" ", ""));
		ActivityRouter.startActivityWithBundle(activity, RepaymentPlanInqueryActivity.class, bundle);
	}
}
