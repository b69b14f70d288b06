package com.bridetor.nxybank.app.personalloan;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Opens a date picker on today and writes the picked day as the start date (yyyy年MM月dd日). The
 * query button checks that it is not after the end date.
 */
class RepaymentPlanStartDateClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	final RepaymentPlanInqueryActivity activity;

	RepaymentPlanStartDateClickListener(RepaymentPlanInqueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
				today.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.startTextView.setText(year + "年" + activity.formatTwoDigits(monthOfYear + 1) + "月"
				+ activity.formatTwoDigits(dayOfMonth) + "日");
	}
}
