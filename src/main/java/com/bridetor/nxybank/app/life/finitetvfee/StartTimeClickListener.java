package com.bridetor.nxybank.app.life.finitetvfee;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; BeginDatePickerListener writes the start date.
 */
class StartTimeClickListener implements View.OnClickListener {
	final FiniteTVFeeInquiryActivity activity;

	StartTimeClickListener(FiniteTVFeeInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new BeginDatePickerListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
