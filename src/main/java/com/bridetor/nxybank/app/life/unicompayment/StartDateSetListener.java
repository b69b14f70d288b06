/*
 * Writes the picked inquiry start date into the start time view as year, month and day with their
 * unit characters. monthOfYear is zero-based, hence the +1. Unlike the end date, no bound is
 * checked here.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UnicomPaymentInquiryMainActivity activity;

    StartDateSetListener(UnicomPaymentInquiryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.startTimeView.setText(new StringBuilder().append(year).append("年")
                .append(activity.formatTwoDigits(monthOfYear + 1)).append("月").append(activity.formatTwoDigits(dayOfMonth)).append("日"));
    }
}
