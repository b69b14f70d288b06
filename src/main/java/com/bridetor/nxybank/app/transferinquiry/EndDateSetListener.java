/*
 * Handles the end-date picker the same way as the start one: a date after today shows a toast,
 * otherwise the end-time text becomes year年MM月DD日.
 */
package com.bridetor.nxybank.app.transferinquiry;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final TimeEndClickListener outer;

    EndDateSetListener(TimeEndClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void onDateSet(DatePicker v, int year, int monthOfYear, int dayOfMonth)
    {
        Date now = new Date();
        // Starting from now keeps today's time of day, so today compares equal and passes;
        // monthOfYear is zero-based, hence the +1 when it is displayed.
        Date selected = new Date(now.getTime());
        selected.setYear(year - 1900);
        selected.setMonth(monthOfYear);
        selected.setDate(dayOfMonth);
        if (v != null && selected.getTime() - now.getTime() > 0)
        {
            ToastUtils.showShortToast(outer.activity, "日期不能超过今天");
        }
        else
        {
            outer.activity.endTimeView.setText(year + "年" + outer.activity.formatTwoDigits(monthOfYear + 1) + "月"
                    + outer.activity.formatTwoDigits(dayOfMonth) + "日");
        }
    }
}
