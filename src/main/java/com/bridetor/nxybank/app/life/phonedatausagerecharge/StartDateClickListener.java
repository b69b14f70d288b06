package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; StartDatePickedListener writes the start date.
 */
class StartDateClickListener implements View.OnClickListener {
	final PhoneDataUsageSelectActivity activity;

	StartDateClickListener(PhoneDataUsageSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new StartDatePickedListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
