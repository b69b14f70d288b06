package com.bridetor.nxybank.app.transferinquiry;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens the date picker for the query's end date; EndDateSetListener writes the picked day
 * into endTimeView.
 */
class TimeEndClickListener implements View.OnClickListener
{
    final TransferMainActivity activity;

    TimeEndClickListener(TransferMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The picker opens at today's date, whatever date is shown.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new EndDateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
