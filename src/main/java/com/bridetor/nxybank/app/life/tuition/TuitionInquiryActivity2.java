package com.bridetor.nxybank.app.life.tuition;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * End date button of TuitionInquiryActivity: opens a date picker on today; TuitionDateSetListener
 * writes the pick as the end date.
 */
class TuitionInquiryActivity2 implements View.OnClickListener {

	final TuitionInquiryActivity activity;

	TuitionInquiryActivity2(TuitionInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new TuitionDateSetListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
