package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;

/**
 * Opens the 逾期明细查询 screen for the loan shown. The plain account number is the one this screen
 * was opened with; its views hold the number grouped in fours.
 */
class DetailOverdueClickListener implements View.OnClickListener {
	final PersonalLoanDetailActivity activity;

	DetailOverdueClickListener(PersonalLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("loanAccountNo", activity.getIntent().getStringExtra("loanAccountNo"));
		ActivityRouter.startActivityWithBundle(activity, RepaymentOverdueInqueryActivity.class, bundle);
	}
}
