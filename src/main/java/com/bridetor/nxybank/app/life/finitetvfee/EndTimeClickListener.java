package com.bridetor.nxybank.app.life.finitetvfee;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; EndDatePickerListener writes the end date.
 */
class EndTimeClickListener implements View.OnClickListener {
	final FiniteTVFeeInquiryActivity activity;

	EndTimeClickListener(FiniteTVFeeInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new EndDatePickerListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
