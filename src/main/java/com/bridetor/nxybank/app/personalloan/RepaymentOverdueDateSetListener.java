/*
 * Handles the end-date picker of the overdue repayment query, rejecting any date after today and
 * otherwise writing the chosen date into endDateView.
 */
package com.bridetor.nxybank.app.personalloan;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

class RepaymentOverdueDateSetListener implements DatePickerDialog.OnDateSetListener {
    final OverdueEndDateClickListener owner;

    RepaymentOverdueDateSetListener(OverdueEndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        Date date = new Date();
        // Copying now keeps today's time of day in the candidate, so choosing today yields a zero
        // difference and passes the check.
        Date date1 = new Date(date.getTime());
        // Date counts years from 1900; the month index from DatePicker is already zero-based.
        date1.setYear(year-1900);
        date1.setMonth(monthOfYear);
        date1.setDate(dayOfMonth);
        // With a null picker view the check is skipped and the date is written as given.
        if( view != null ){
            long time = date1.getTime() - date.getTime();
            if( time > 0 ){
                ToastUtils.showShortToast(owner.activity,"日期不能超过今天");
                return;
            }
        }

        owner.activity.endDateView.setText(String.valueOf(year) + "年"
                + owner.activity.padTwoDigits(monthOfYear + 1) + "月" + owner.activity.padTwoDigits(dayOfMonth)
                + "日");
    }
}
