package com.bridetor.nxybank.app.personalloan.adapter;

import android.widget.TextView;

/** The views of one row of LoanListAdapter. */
class LoanItemHolder {
	TextView loanTypeView;
	TextView reminderView;
	TextView loanTimeView;
	TextView expireTimeView;
	TextView periodView;
	TextView rateView;
}
