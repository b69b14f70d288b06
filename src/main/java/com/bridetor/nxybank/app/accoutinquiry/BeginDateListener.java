/*
 * Writes a date picked in the start-date dialog into the owning activity's start-date text, in
 * year 年 month 月 day 日 form.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BeginDateListener implements DatePickerDialog.OnDateSetListener{
    final StartDateClickListener owner;
    BeginDateListener(StartDateClickListener dateOwner){
        this.owner=dateOwner;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // Picker months are zero-based, so a January pick (0) is formatted as 1.
        owner.activity.startDateText.setText(new StringBuilder()
                .append(year).append("年")
                .append(owner.activity.padTwoDigits(monthOfYear + 1)).append("月")
                .append(owner.activity.padTwoDigits(dayOfMonth)).append("日").toString());
    }
}
