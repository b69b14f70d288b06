/*
 * Writes the picked start date into the query form in the 年 月 日 format. Unlike the end date, it
 * has no upper limit. QueryClickListener2 checks that the start is not after the end.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener2 implements DatePickerDialog.OnDateSetListener {

	final PhoneSelectStartTimeClickListener owner;

	StartDateSetListener2(PhoneSelectStartTimeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		
		// monthOfYear counts from 0, hence the +1.
		owner.activity.startTimeText.setText(year + "年"
				+ owner.activity.padTwoDigits(monthOfYear + 1) + "月"
				+ owner.activity.padTwoDigits(dayOfMonth) + "日");
	}

}
