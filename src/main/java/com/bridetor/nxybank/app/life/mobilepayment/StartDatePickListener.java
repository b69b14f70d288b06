/*
 * Writes the picked start date into startDateText; monthOfYear counts from 0, so 2 is shown as 3.
 * Unlike the end date, this date is not checked against today.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDatePickListener implements DatePickerDialog.OnDateSetListener {
	final MobilePaymentInquiryMainActivity activity;

	StartDatePickListener(MobilePaymentInquiryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
			int dayOfMonth) {
		activity.startDateText.setText(year + "年"
				+ activity.padTwoDigits(monthOfYear + 1) + "月"
				+ activity.padTwoDigits(dayOfMonth) + "日");
	}
}
