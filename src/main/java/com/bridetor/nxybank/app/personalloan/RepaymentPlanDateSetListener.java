/*
 * Checks the end date picked in a date dialog and writes it into the inquiry screen's end-date
 * text. Any date later than the current moment is refused with a toast.
 */
package com.bridetor.nxybank.app.personalloan;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class RepaymentPlanDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final RepaymentPlanEndDateClickListener dateClickListener;

  RepaymentPlanDateSetListener(RepaymentPlanEndDateClickListener datePickerDlgOnDateSetListener1) {
    this.dateClickListener = datePickerDlgOnDateSetListener1;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    Date dateToday = new Date();
    // The copy keeps today's time of day. Picking today therefore gives a span of zero and is
    // accepted, while picking tomorrow gives a positive span and shows the warning. A null picker
    // skips the check.
    Date date = new Date(dateToday.getTime());
    date.setYear(year - 1900);
    date.setMonth(monthOfYear);
    date.setDate(dayOfMonth);
    long timeSpan = date.getTime() - dateToday.getTime();

    if (null != datePicker && timeSpan > 0) {
      ToastUtils.showShortToast(this.dateClickListener.activity, "日期不能超过今天");
    } else {
      // monthOfYear is zero-based, hence the +1. A month of 2 and a day of 5 become 03月05日, with
      // both padded by formatTwoDigits.
      this.dateClickListener.activity.endTextView.setText(String.valueOf(year) + "年" + this.dateClickListener.activity.formatTwoDigits(monthOfYear + 1) + "月"
              + this.dateClickListener.activity.formatTwoDigits(dayOfMonth) + "日");
    }
  }
}
