/*
 * Focus-change handler that sets confirmCodeLine's background to input_focus while the watched
 * view has focus and back to input_normal once focus leaves it.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class SubmitPhoneFocusListener implements View.OnFocusChangeListener {

	final InnerTransferSubmitActivity activity;

	SubmitPhoneFocusListener(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean action) {
		if (action) {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}

}
