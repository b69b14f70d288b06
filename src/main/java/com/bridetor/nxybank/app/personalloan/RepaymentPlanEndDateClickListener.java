package com.bridetor.nxybank.app.personalloan;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today; RepaymentPlanDateSetListener writes the picked end date unless it lies after today.
 */
class RepaymentPlanEndDateClickListener implements View.OnClickListener {
	final RepaymentPlanInqueryActivity activity;

	RepaymentPlanEndDateClickListener(RepaymentPlanInqueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new RepaymentPlanDateSetListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
