/*
 * Writes the date chosen in the picker back to the inquiry activity. A display string with year,
 * month and day units goes into startDateText, and a compact digits-only form goes into beginDate.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final StartDateClickListener owner;

	DateSetListener(StartDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are zero-based, hence month + 1.
		owner.activity.startDateText.setText(new StringBuilder().append(year).append("年").append(owner.activity.padTwoDigits(month + 1)).append("月").append(owner.activity.padTwoDigits(day)).append("日").toString());
		owner.activity.beginDate = new StringBuilder().append(year).append(owner.activity.padTwoDigits(month + 1)).append(owner.activity.padTwoDigits(day)).toString();
	}
}
