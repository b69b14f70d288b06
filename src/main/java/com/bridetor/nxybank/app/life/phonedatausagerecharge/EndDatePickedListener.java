/*
 * Handles the end date chosen in the date picker. A date later than now is refused with a toast;
 * any other date is written to the end-time view as year, month and day with Chinese unit
 * characters.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Calendar;

class EndDatePickedListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener owner;

    EndDatePickedListener(EndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // Calendar.getInstance() carries the current time of day into the chosen date, so picking
        // today gives a moment just before now and passes, and only a later day is refused. A null
        // view skips the check entirely.
        if (view != null && calendar.getTimeInMillis() - System.currentTimeMillis() > 0) {
            ToastUtils.showShortToast(this.owner.activity, "日期不能超过今天");
        } else {
            // monthOfYear is zero-based, so 1 is added before formatting.
            this.owner.activity.endTimeView.setText(String.valueOf(year) + "年" + this.owner.activity.formatTwoDigits(monthOfYear + 1) + "月" + this.owner.activity.formatTwoDigits(dayOfMonth) + "日");
        }
    }
}
