package com.bridetor.nxybank.app.life.tuition;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today; DateSetListener writes the pick as the start date.
 */
class StartDateClickListener implements View.OnClickListener {

	final TuitionInquiryActivity activity;

	StartDateClickListener(TuitionInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new DateSetListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
