/*
 * Highlights confirmCodeLine while the view it is attached to, the password field in
 * QqVarificationActivity, has focus, and restores the normal background when focus leaves.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class QqVarificationConfirmFocusListener implements View.OnFocusChangeListener {
	final QqVarificationActivity activity;

	QqVarificationConfirmFocusListener(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.confirmCodeLine.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
