/*
 * Handles the end-date pick for the tuition inquiry screen. It rebuilds the chosen day as a Date
 * and rejects any day after today with a short toast. Otherwise it writes the day twice into
 * fields reached through the activity's activity reference: once as display text with a unit
 * character after each part, and once as a compact digit string.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class TuitionDateSetListener implements DatePickerDialog.OnDateSetListener {

    final TuitionInquiryActivity2 inquiryActivity;

    TuitionDateSetListener(TuitionInquiryActivity2 activity) {
        this.inquiryActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Date today = new Date();
        // Copying the current time keeps the clock part equal, so picking today gives a difference
        // of 0 and passes the check below; only later days fail.
        Date selectedDate = new Date(today.getTime());
        // Date.setYear takes years since 1900, and monthOfYear is zero-based as DatePicker reports
        // it, hence the +1 when month text is built.
        selectedDate.setYear(year - 1900);
        selectedDate.setMonth(monthOfYear);
        selectedDate.setDate(dayOfMonth);
        if (datePicker != null && selectedDate.getTime() - today.getTime() > 0) {
            ToastUtils.showShortToast(inquiryActivity.activity, "\u65e5\u671f\u4e0d\u80fd\u8d85\u8fc7\u4eca\u5929");
            return;
        }
        inquiryActivity.activity.endDateText.setText(new StringBuilder(String.valueOf(year))
                .append("\u5e74").append(inquiryActivity.activity.padTwoDigits(monthOfYear + 1))
                .append("\u6708").append(inquiryActivity.activity.padTwoDigits(dayOfMonth))
                .append("\u65e5").toString());
        inquiryActivity.activity.endDate = new StringBuilder(String.valueOf(year))
                .append(inquiryActivity.activity.padTwoDigits(monthOfYear + 1))
                .append(inquiryActivity.activity.padTwoDigits(dayOfMonth)).toString();
    }
}
