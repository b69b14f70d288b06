/*
 * Writes the date the user picks into the start-date text as year 年 month 月 day 日 and into the
 * activity's startDate field as the same parts with no markers.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

//开始时间设置
class StartDatePickedListener implements DatePickerDialog.OnDateSetListener{
	final StartDateSelector startSelector;
	
	StartDatePickedListener(StartDateSelector startSelector){
		this.startSelector = startSelector;
	}

	@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// DatePicker months are zero-based, so 1 is added; monthOfYear 11 is passed to
			// formatTwoDigits as 12.
			startSelector.activity.startDateText.setText(year + "年" + startSelector.activity.formatTwoDigits(monthOfYear + 1)
					+ "月" + startSelector.activity.formatTwoDigits(dayOfMonth) + "日");
			// startDate is built from the same parts as the text, so the two stay in step;
			// QueryMainClickListener sends this field and compares the text.
			startSelector.activity.startDate = year + startSelector.activity.formatTwoDigits(monthOfYear + 1)
					+ startSelector.activity.formatTwoDigits(dayOfMonth);
			
		}
		
	}
