package com.bridetor.nxybank.app.life.movie;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today for the end date; OrderInquiryEndDateListener writes the pick (and
 * refuses a day after today).
 */
class OrderInquiryEndDialog implements View.OnClickListener {

	final OrderInquiryActivity activity;

	OrderInquiryEndDialog(OrderInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new OrderInquiryEndDateListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
