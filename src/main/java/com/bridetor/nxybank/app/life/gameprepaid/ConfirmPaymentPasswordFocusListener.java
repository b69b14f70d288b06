/*
 * Shows whether the trade-password input has focus by switching the background of the activity's
 * passwordHintView between input_focus and input_normal.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

//交易密码焦点
class ConfirmPaymentPasswordFocusListener implements View.OnFocusChangeListener{
	final GameConfirmPaymentActivity activity;
	
	ConfirmPaymentPasswordFocusListener(GameConfirmPaymentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			activity.passwordHintView.setBackgroundResource(DrawableRes.input_focus);
		}
		else
			activity.passwordHintView.setBackgroundResource(DrawableRes.input_normal);
	}
	
}
