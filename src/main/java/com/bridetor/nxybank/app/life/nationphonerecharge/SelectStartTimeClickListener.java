package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; StartDateSetListener writes the start date.
 */
class SelectStartTimeClickListener implements View.OnClickListener {
	final NationPhoneRechargeSelectActivity activity;

	SelectStartTimeClickListener(NationPhoneRechargeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new StartDateSetListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
