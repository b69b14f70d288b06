/*
 * Sets the end date of the payment inquiry and refuses a date after today.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UnicomPaymentInquiryMainActivity activity;

    EndDateSetListener(UnicomPaymentInquiryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        Date date = new Date();
        // The copy keeps the current time of day, so only year, month and day change. Picking
        // today gives a difference of 0 and is accepted, while tomorrow gives a positive one and
        // is refused.
        Date newDate = new Date(date.getTime());
        newDate.setYear(year - 1900);
        newDate.setMonth(monthOfYear);
        newDate.setDate(dayOfMonth);
        if (null == view || newDate.getTime() - date.getTime() <= 0) {
            // monthOfYear from the picker is zero-based, hence the +1.
            activity.endTimeView.setText(new StringBuilder().append(year).append("年")
                    .append(activity.formatTwoDigits(monthOfYear + 1)).append("月").append(activity.formatTwoDigits(dayOfMonth)).append("日"));
        } else {
            ToastUtils.showShortToast(activity, "日期不能超过今天");
        }
    }
}
