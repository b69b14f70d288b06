/*
 * Swaps confirmCodeLine's background between the focused and normal drawables as the view this
 * listener is set on gains and loses focus.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.view.View;

import com.bridetor.nxybank.R;

class InputFocusListener implements View.OnFocusChangeListener {

	final NationPhoneRechargeThirdOkActivity activity;

	InputFocusListener(NationPhoneRechargeThirdOkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.confirmCodeLine
					.setBackgroundResource(R.drawable.input_focus);
		else
			activity.confirmCodeLine
					.setBackgroundResource(R.drawable.input_normal);
	}

}
