/*
 * Writes the picked date into the query form's end-date field in the 年 月 日 format, and refuses any
 * date after today.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Date;

import com.common.view.ToastUtils;

class EndDateSetListener2 implements DatePickerDialog.OnDateSetListener {

	final PhoneSelectEndTimeClickListener owner;

	EndDateSetListener2(PhoneSelectEndTimeClickListener owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Date nowDate = new Date();
		// The picked date starts from the current instant, so it keeps today's time of day.
		// Picking today gives a difference of exactly 0, which passes. Picking tomorrow gives
		// about 86,400,000 ms and is refused.
		Date date = new Date(nowDate.getTime());
		date.setYear(year - 1900);
		date.setMonth(monthOfYear);
		date.setDate(dayOfMonth);
		// When the view is null, the future check is skipped.
		if (view != null
				&& (date.getTime() - nowDate.getTime()) > 0) {
			ToastUtils.showShortToast(owner.activity,
					"日期不能超过今天");

		} else {
			// monthOfYear counts from 0, so one is added before padding.
			owner.activity.endTimeText.setText(year + "年"
					+ owner.activity.padTwoDigits(monthOfYear + 1) + "月"
					+ owner.activity.padTwoDigits(dayOfMonth) + "日");

		}
	}

}
