/*
 * Tracks focus on the payment screen's second field. confirmCodeLine gets the input_focus drawable
 * while the field is focused and input_normal otherwise.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class PaymentSecondFieldFocusListener implements View.OnFocusChangeListener {
	final PaymentActivity activity;

	PaymentSecondFieldFocusListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
