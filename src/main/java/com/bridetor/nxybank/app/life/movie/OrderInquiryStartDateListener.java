/*
 * Writes the picked start date into startDateView as year 年, month 月, day 日, adding 1 to the
 * picker's zero-based month. Unlike the end-date listener, it applies no range check.
 */
package com.bridetor.nxybank.app.life.movie;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class OrderInquiryStartDateListener implements DatePickerDialog.OnDateSetListener {
	final OrderInquiryStartDialog view;

	OrderInquiryStartDateListener(OrderInquiryStartDialog view) {
		this.view = view;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		this.view.activity.startDateView.setText(new StringBuilder()
				.append(year)
				.append("年")
				.append(this.view.activity.padTwoDigits(month + 1))
				.append("月")
				.append(this.view.activity.padTwoDigits(day)).append("日"));
	}
}
