/*
 * Accepts the date chosen in the end-date picker. It refuses future dates with a toast and
 * otherwise writes the date into the inquiry screen's end field.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDatePickerListener
  implements DatePickerDialog.OnDateSetListener
{
  final EndTimeClickListener holder;

  EndDatePickerListener(EndTimeClickListener holder)
  {
    this.holder = holder;
  }
  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    Date currentDate = new Date();
    // The chosen date keeps the current time of day, so picking today gives a difference of zero
    // and is accepted, while any later day is positive.
    Date otherDate = new Date(currentDate.getTime());
    otherDate.setYear(year - 1900);
    otherDate.setMonth(monthOfYear);
    otherDate.setDate(dayOfMonth);

    // A null picker view skips the future-date check.
    if ((view != null) && (otherDate.getTime() - currentDate.getTime() > 0L)) {
      ToastUtils.showShortToast(holder.activity, "日期不能超过今天");
    } else {
      holder.activity.endTimeText.setText(new StringBuilder(String.valueOf(year)).append("年").append(holder.activity.formatTwoDigits(monthOfYear + 1)).append("月").append(holder.activity.formatTwoDigits(dayOfMonth)).append("日").toString());
    }
  }
}
