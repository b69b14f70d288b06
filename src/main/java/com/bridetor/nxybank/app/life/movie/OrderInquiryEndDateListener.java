/*
 * Accepts an end date from the picker only if it is not later than today, then writes it into
 * endDateView as year, month and day with 年/月/日 suffixes.
 */
package com.bridetor.nxybank.app.life.movie;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class OrderInquiryEndDateListener implements DatePickerDialog.OnDateSetListener {
	final OrderInquiryEndDialog view;

	OrderInquiryEndDateListener(OrderInquiryEndDialog view) {
		this.view = view;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Date nowDate = new Date();
		// The copy keeps the current time of day. Choosing today therefore gives a difference of 0
		// and passes, while any later day gives a positive difference and is rejected with a
		// toast.
		Date userDate = new Date(nowDate.getTime());
		userDate.setYear(year - 1900);
		userDate.setMonth(month);
		userDate.setDate(day);
		// view here is the DatePicker parameter, which shadows the dialog field.
		if (view != null && userDate.getTime() - nowDate.getTime() > 0) {
			ToastUtils.showShortToast(this.view.activity, "日期不能超过今天");
			return;
		}
		// month + 1 turns the picker's zero-based month into a calendar month.
		this.view.activity.endDateView.setText(new StringBuilder()
				.append(year)
				.append("年")
				.append(this.view.activity.padTwoDigits(month + 1))
				.append("月")
				.append(this.view.activity.padTwoDigits(day)).append("日"));
	}

}
