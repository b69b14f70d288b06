/*
 * Writes the date picked in the start-date dialog into the activity's start-time view as year,
 * month and day with 年月日 suffixes, with no check against today.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 *@类命名：ElectricChargeInqueryMainStartDateListener
 */

class ElectricChargeInqueryMainStartDateListener implements DatePickerDialog.OnDateSetListener {
    final ElectricChargeInqueryMainActivity activity;

    ElectricChargeInqueryMainStartDateListener(ElectricChargeInqueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
    	// month + 1 converts the picker's zero-based month, so January (0) is passed to padZero as
    	// 1.
    	activity.startTimeView.setText((new StringBuilder()).append(year).append("年").append(activity.padZero(month + 1)).append("月").append(activity.padZero(day)).append("日").toString());
    }
}
