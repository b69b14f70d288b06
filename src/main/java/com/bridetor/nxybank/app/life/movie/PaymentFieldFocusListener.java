/*
 * Swaps the background of the payment screen's pswLine between the input_focus and input_normal
 * drawables as the watched field gains or loses focus.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class PaymentFieldFocusListener implements View.OnFocusChangeListener {
	final PaymentActivity activity;

	PaymentFieldFocusListener(PaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.pswLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.pswLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
