/*
 * Checks the end date chosen in a date dialog against the current time, then either writes it into
 * the activity's end-time view as year, month and day with 年月日 suffixes or shows a toast that the
 * date may not be after today.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Date;

/**
 *@类命名：ElectricChargeInqueryMainEndDateListener
 */

class ElectricChargeInqueryMainEndDateListener implements DatePickerDialog.OnDateSetListener {
    final ElectricChargeInqueryMainActivity activity;

    ElectricChargeInqueryMainEndDateListener(ElectricChargeInqueryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int day){
    	Date date = new Date();     		
		// A copy of now keeps the current time of day, so picking today compares equal to now and
		// passes; setYear takes years since 1900 and setMonth takes the picker's zero-based month
		// unchanged.
		Date dateTemp=new Date(date.getTime());
		dateTemp.setYear(year-1900);
		dateTemp.setMonth(month);
		dateTemp.setDate(day);
		// A null picker skips the check and the date is always written.
		if(datepicker!=null&&dateTemp.getTime()-date.getTime()>0){
			ToastUtils.showShortToast(activity, "日期不能超过今天");			
		}else{
			
			// month + 1 turns the picker's zero-based month into the shown one, e.g. month 2 is
			// passed to padZero as 3.
			activity.endTimeView.setText((new StringBuilder()).append(year).append("年").append(activity.padZero(month + 1)).append("月").append(activity.padZero(day)).append("日").toString());
		}
    }
}
