/*
 * Click handler that sends every tap on its view to submitRecharge on the second recharge screen
 * it holds.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

class ButtonClickListener2 implements View.OnClickListener {
	final NationPhoneRechargeSecondNewActivity activity;

	ButtonClickListener2(NationPhoneRechargeSecondNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v1) {
		activity.submitRecharge();
	}
}
