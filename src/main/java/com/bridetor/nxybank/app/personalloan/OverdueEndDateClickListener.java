package com.bridetor.nxybank.app.personalloan;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today; RepaymentOverdueDateSetListener writes the picked end date unless it lies after today.
 */
class OverdueEndDateClickListener implements View.OnClickListener {
	final RepaymentOverdueInqueryActivity activity;

	OverdueEndDateClickListener(RepaymentOverdueInqueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new RepaymentOverdueDateSetListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
