/*
 * Writes a date picked in the end-date dialog into the owning activity's end-date text, in year 年
 * month 月 day 日 form, but refuses any date later than today with a toast.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDateListener implements DatePickerDialog.OnDateSetListener{
    final EndDateClickListener owner;
    EndDateListener(EndDateClickListener dateOwner){
        owner=dateOwner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        Date now = new Date();// 当前时间
        // The copy keeps now's time of day, so picking today gives diff 0 and is accepted, while
        // picking tomorrow gives 86400000 ms and is refused.
        Date selectDay = new Date(now.getTime());
        selectDay.setYear(year - 1900);
        selectDay.setMonth(monthOfYear);
        selectDay.setDate(dayOfMonth);
        long diff = selectDay.getTime() - now.getTime();
        if (view != null && diff > 0) {
            ToastUtils.showShortToast(owner.activity, "日期不能超过今天");
        } else {
            owner.activity.endDateText.setText(new StringBuilder()
                    .append(year).append("年")
                    .append(owner.activity.padTwoDigits(monthOfYear + 1)).append("月")
                    .append(owner.activity.padTwoDigits(dayOfMonth)).append("日").toString());
        }
    }
}
