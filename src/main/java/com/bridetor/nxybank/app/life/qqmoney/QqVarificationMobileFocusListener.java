/*
 * Highlights dynamicPassLine while the view it is attached to, the SMS code field in
 * QqVarificationActivity, has focus, and restores the normal background when focus leaves.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class QqVarificationMobileFocusListener implements View.OnFocusChangeListener {
	final QqVarificationActivity activity;

	QqVarificationMobileFocusListener(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.dynamicPassLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
