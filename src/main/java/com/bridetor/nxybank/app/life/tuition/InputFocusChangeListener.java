/*
 * Switches the confirmation-code underline on the verification screen between the focused and
 * normal backgrounds as the watched field gains or loses focus.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class InputFocusChangeListener implements android.view.View.OnFocusChangeListener {
	final TuitionVarificationActivity activity;

	InputFocusChangeListener(TuitionVarificationActivity activity) {
		this.activity = activity;
	}

	// 通用-输入框聚焦样式的设置
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}

}
