package com.bridetor.nxybank.app.accoutinquiry;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today; EndDateListener writes the picked day as the end date unless it
 * lies after today.
 */
class EndDateClickListener implements View.OnClickListener {
    final TradeDetailInquiryActivity activity;

    EndDateClickListener(TradeDetailInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new EndDateListener(this), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
