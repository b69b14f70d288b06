/*
 * Shows the focus state of the SMS code field on the activity's confirmCodeLine, setting
 * input_focus on the underline while the field has focus and input_normal once focus leaves.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class ThirdOkConfirmFocusListener implements View.OnFocusChangeListener {
	final PhoneDateUsageRechargeThirdOkActivity activity;
	
	ThirdOkConfirmFocusListener(PhoneDateUsageRechargeThirdOkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}
	
}
