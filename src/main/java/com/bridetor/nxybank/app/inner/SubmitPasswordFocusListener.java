/*
 * Focus-change handler that sets dynamicPassLine's background to input_focus when the watched view
 * gains focus and back to input_normal when it loses focus.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class SubmitPasswordFocusListener implements View.OnFocusChangeListener {

	// 动态密码输入框
	final InnerTransferSubmitActivity activity;

	SubmitPasswordFocusListener(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View arg0, boolean action) {
		if (action) {
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}

}
