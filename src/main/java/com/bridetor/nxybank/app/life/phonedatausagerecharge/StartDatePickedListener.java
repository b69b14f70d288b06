/*
 * Writes the chosen start date to the start-time view as year, month and day with Chinese unit
 * characters. Unlike the end date, the start date gets no future-date check.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener owner;

    StartDatePickedListener(StartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added before formatting.
        this.owner.activity.startTimeView.setText(String.valueOf(year) + "年" + this.owner.activity.formatTwoDigits(monthOfYear + 1) + "月" + this.owner.activity.formatTwoDigits(dayOfMonth) + "日");
    }
}
