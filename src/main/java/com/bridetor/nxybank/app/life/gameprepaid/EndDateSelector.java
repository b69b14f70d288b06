package com.bridetor.nxybank.app.life.gameprepaid;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker on today's date; EndDatePickedListener writes the end date.
 */
class EndDateSelector implements View.OnClickListener {
	final GameRechargeQueryMainActivity activity;

	EndDateSelector(GameRechargeQueryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(activity, new EndDatePickedListener(this), today.get(Calendar.YEAR),
				today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}
}
