/*
 * Writes the date chosen in the start-date picker into the inquiry screen's start field, reaching
 * the activity through the click listener that opened the dialog.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

 class BeginDatePickerListener
  implements DatePickerDialog.OnDateSetListener
{
  final StartTimeClickListener holder;

  BeginDatePickerListener(StartTimeClickListener holder)
  {
    this.holder = holder;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The picker's month is zero-based, so month 0 and day 5 become 01月05日 after formatTwoDigits
    // pads them.
    holder.activity.startTimeText.setText(new StringBuilder(String.valueOf(year)).append("年").append(holder.activity.formatTwoDigits(monthOfYear + 1)).append("月").append(holder.activity.formatTwoDigits(dayOfMonth)).append("日").toString());
  }
}
