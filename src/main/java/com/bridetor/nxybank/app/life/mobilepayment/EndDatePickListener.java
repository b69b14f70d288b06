/*
 * Checks the end date picked for a payment-record inquiry and shows it; monthOfYear counts from 0,
 * so 2 is shown through padTwoDigits as 3, and a null DatePicker skips the check.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDatePickListener implements DatePickerDialog.OnDateSetListener {
	final MobilePaymentInquiryMainActivity activity;

	EndDatePickListener(MobilePaymentInquiryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
			int dayOfMonth) {
		Date today = new Date();
		// The date starts as a copy of now and only year, month and day are replaced, so the time
		// of day matches today exactly; picking today gives a difference of 0 and is accepted.
		// Date years count from 1900, hence the subtraction.
		Date theDay = new Date(today.getTime());
		theDay.setYear(year - 1900);
		theDay.setMonth(monthOfYear);
		theDay.setDate(dayOfMonth);
		if ((datePicker == null || (datePicker != null && theDay.getTime()
				- today.getTime() <= 0))) {
			activity.endDateText.setText(year + "年"
					+ activity.padTwoDigits(monthOfYear + 1) + "月"
					+ activity.padTwoDigits(dayOfMonth) + "日");
		} else {
			ToastUtils.showShortToast(activity, "日期不能超过今天");
		}
	}
}
