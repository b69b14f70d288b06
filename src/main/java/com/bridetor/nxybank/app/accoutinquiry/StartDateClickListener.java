package com.bridetor.nxybank.app.accoutinquiry;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today; BeginDateListener writes the picked day as the start date
 * (yyyy年MM月dd日). The search button checks that it is not after the end date.
 */
class StartDateClickListener implements View.OnClickListener {
    final TradeDetailInquiryActivity activity;

    StartDateClickListener(TradeDetailInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new BeginDateListener(this), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
