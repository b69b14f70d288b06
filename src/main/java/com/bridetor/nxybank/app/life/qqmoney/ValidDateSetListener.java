package com.bridetor.nxybank.app.life.qqmoney;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.common.view.ToastUtils;

import java.util.Calendar;

/**
 * Writes the picked end date as yyyy年MM月dd日; a date after today is refused and the end date
 * stays as it was.
 */
class ValidDateSetListener implements DatePickerDialog.OnDateSetListener {
	final QqMoneyRechargeQueryActivity activity;

	ValidDateSetListener(QqMoneyRechargeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar today = Calendar.getInstance();
		if (year * 10000 + monthOfYear * 100 + dayOfMonth > today.get(Calendar.YEAR) * 10000
				+ today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)) {
			ToastUtils.showAltToast(activity, "查询结束时间不能大于当前日期！");
			return;
		}
		activity.endDateText.setText(year + "年" + activity.formatTwoDigits(monthOfYear + 1) + "月"
				+ activity.formatTwoDigits(dayOfMonth) + "日");
	}
}
