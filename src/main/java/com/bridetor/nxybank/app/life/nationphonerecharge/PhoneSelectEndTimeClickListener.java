package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; EndDateSetListener2 writes the end date.
 */
class PhoneSelectEndTimeClickListener implements View.OnClickListener {
	final NationPhoneSelectActivity activity;

	PhoneSelectEndTimeClickListener(NationPhoneSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new EndDateSetListener2(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
