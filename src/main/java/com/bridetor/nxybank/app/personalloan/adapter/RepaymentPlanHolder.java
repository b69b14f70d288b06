package com.bridetor.nxybank.app.personalloan.adapter;

import android.widget.TextView;

/** The views of one row of RepaymentPlanAdapter. */
class RepaymentPlanHolder {
	TextView dateView;
	TextView amountView;
}
