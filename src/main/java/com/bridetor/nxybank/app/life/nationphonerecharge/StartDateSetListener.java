/*
 * Date-set handler for the start-date picker. It writes the picked date to the start label as
 * year年MM月dd日 and stores it as a yyyyMMdd string in startDate, with no limit on the date chosen.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SelectStartTimeClickListener dialogHolder;

    StartDateSetListener(SelectStartTimeClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
 	   
    	dialogHolder.activity.startTimeText.setText(new StringBuilder().append(year)
                   .append("年").append(dialogHolder.activity.padTwoDigits(month + 1)).append("月")
                   .append(dialogHolder.activity.padTwoDigits(day)).append("日"));
        // The picker's month is zero-based, hence month + 1; month index 0 with day 7 gives the
        // digits 0107.
        dialogHolder.activity.startDate = new StringBuilder().append(year)
                         .append(dialogHolder.activity.padTwoDigits(month + 1))
                           .append(dialogHolder.activity.padTwoDigits(day)).toString();
    }
}
