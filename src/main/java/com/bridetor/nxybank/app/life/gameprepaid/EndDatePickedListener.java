/*
 * Writes the date the user picks into the end-date text as year 年 month 月 day 日 and into the
 * activity's endDate field as the same three parts joined with no markers.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

//结束时间设置
class EndDatePickedListener implements DatePickerDialog.OnDateSetListener{
	final EndDateSelector endSelector;
	
	EndDatePickedListener(EndDateSelector endSelector){
		this.endSelector = endSelector;
	}

	@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// DatePicker months are zero-based, so 1 is added; for example, monthOfYear 0 is
			// passed to formatTwoDigits as 1.
			endSelector.activity.endDateText.setText(year + "年" + endSelector.activity.formatTwoDigits(monthOfYear + 1)
					+ "月" + endSelector.activity.formatTwoDigits(dayOfMonth) + "日");
			// endDate is built from the same parts as the text, so the two stay in step; only the
			// markers differ.
			endSelector.activity.endDate = year + endSelector.activity.formatTwoDigits(monthOfYear + 1)
					+ endSelector.activity.formatTwoDigits(dayOfMonth);
			
		}
		
	}
