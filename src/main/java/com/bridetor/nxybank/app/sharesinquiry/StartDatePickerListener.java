/*
 * Writes the picked start date into the start label in 年月日 form and into startDate as year, month
 * and day digits; unlike the end picker, it accepts any day.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDatePickerListener implements DatePickerDialog.OnDateSetListener {

	final StartDateClickListener owner;

	StartDatePickerListener(StartDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		owner.activity.startText.setText(year + "年" + owner.activity.padTwoDigits(monthOfYear + 1) + "月" + owner.activity.padTwoDigits(dayOfMonth) + "日");
		owner.activity.startDate = year + owner.activity.padTwoDigits(monthOfYear + 1) + owner.activity.padTwoDigits(dayOfMonth);
	}
}
