/*
 * Handles the end-date picker: a picked day later than now is refused with a toast, otherwise the
 * activity's end label and endDate string are set.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDatePickerListener implements DatePickerDialog.OnDateSetListener {

	final EndDateClickListener owner;

	EndDatePickerListener(EndDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picked date keeps the current time of day, so today gives delta 0 and is allowed.
		Date vision = new Date();
		Date selectDate = new Date(vision.getTime());
		selectDate.setYear(year - 1900);
		selectDate.setMonth(monthOfYear);
		selectDate.setDate(dayOfMonth);

		long delta = selectDate.getTime() - vision.getTime();
		if ((null != view) && (delta > 0)) {
			ToastUtils.showShortToast(owner.activity, "日期不能超过今天");
		} else {
			// The picker's month is zero-based, so 1 is added for both the label and the stored
			// string.
			owner.activity.endText.setText(year + "年" + owner.activity.padTwoDigits(monthOfYear + 1) + "月" + owner.activity.padTwoDigits(dayOfMonth) + "日");
			owner.activity.endDate = year + owner.activity.padTwoDigits(monthOfYear + 1) + owner.activity.padTwoDigits(dayOfMonth);
		}
	}
}
