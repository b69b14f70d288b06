/*
 * Date-set handler for the end-date picker. A picked date later than the current moment is
 * rejected with a toast. Otherwise the date is written to the end label as year年MM月dd日 and stored
 * in endDate as a compact yyyyMMdd string.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SelectEndTimeClickListener dialogHolder;
	EndDateSetListener(SelectEndTimeClickListener dialogHolder) {
		this.dialogHolder = dialogHolder;
	}
	@Override
	@SuppressWarnings("deprecation")
	public void onDateSet(DatePicker view, int year, int month, int day) {

		Date date = new Date();// 取时间
		
		// The copy keeps the current time of day, so only the picked year, month and day differ
		// from now.
		Date date2 = new Date(date.getTime());// 取时间
		date2.setYear(year - 1900);
		date2.setMonth(month);
		date2.setDate(day);
		if (view != null
				&& (date2.getTime() - date.getTime()) > 0) {
			
			ToastUtils
					.showShortToast(dialogHolder.activity, "日期不能超过今天");
		}else {
			dialogHolder.activity.endTimeText.setText(new StringBuilder().append(year)
					.append("年").append(dialogHolder.activity.padTwoDigits(month + 1)).append("月")
					.append(dialogHolder.activity.padTwoDigits(day)).append("日"));
			// The picker's month is zero-based, hence month + 1; month index 2 with day 5 gives
			// the digits 0305.
			dialogHolder.activity.endDate = new StringBuilder().append(year)
					.append(dialogHolder.activity.padTwoDigits(month + 1))
					.append(dialogHolder.activity.padTwoDigits(day)).toString();
			
		}
			
		
		
    }
}
