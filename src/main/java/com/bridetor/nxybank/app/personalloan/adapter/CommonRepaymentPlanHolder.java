package com.bridetor.nxybank.app.personalloan.adapter;

import android.widget.TextView;

/** The views of one row of CommonRepaymentPlanAdapter. */
class CommonRepaymentPlanHolder {
	TextView dateView;
	TextView amountView;
}
