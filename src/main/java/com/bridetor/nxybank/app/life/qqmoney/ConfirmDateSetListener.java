package com.bridetor.nxybank.app.life.qqmoney;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked start date as yyyy年MM月dd日, the form the query button compares.
 */
class ConfirmDateSetListener implements DatePickerDialog.OnDateSetListener {
	final QqMoneyRechargeQueryActivity activity;

	ConfirmDateSetListener(QqMoneyRechargeQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.startDateText.setText(year + "年" + activity.formatTwoDigits(monthOfYear + 1) + "月"
				+ activity.formatTwoDigits(dayOfMonth) + "日");
	}
}
