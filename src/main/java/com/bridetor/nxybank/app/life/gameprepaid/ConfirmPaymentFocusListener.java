/*
 * Shows whether the confirm-payment verification-code input has focus by switching the activity's
 * pinLineView background between input_focus and input_normal.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

//确认支付，验证码焦点
class ConfirmPaymentFocusListener implements View.OnFocusChangeListener{
	final GameConfirmPaymentActivity activity;
	
	ConfirmPaymentFocusListener(GameConfirmPaymentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			activity.pinLineView.setBackgroundResource(DrawableRes.input_focus);
		}
		else
			activity.pinLineView.setBackgroundResource(DrawableRes.input_normal);
	}
	
}
