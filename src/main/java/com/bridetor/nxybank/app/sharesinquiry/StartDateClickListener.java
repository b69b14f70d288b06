package com.bridetor.nxybank.app.sharesinquiry;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today for the 开始日期; StartDatePickerListener applies the pick.
 */
class StartDateClickListener implements View.OnClickListener {

	final SharesMainActivity activity;

	StartDateClickListener(SharesMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new StartDatePickerListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
