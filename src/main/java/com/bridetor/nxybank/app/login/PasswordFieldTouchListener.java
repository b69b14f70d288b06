/*
 * On a touch, moves a masked account value out of the account field into pendingAccount, where
 * UserFieldFocusListener can restore it.
 */
package com.bridetor.nxybank.app.login;

import android.view.MotionEvent;
import android.view.View;

class PasswordFieldTouchListener implements View.OnTouchListener {
	final LoginActivity activity;
	
	PasswordFieldTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View textView, MotionEvent event) {
		// 账号以掩码显示时，暂存原内容并清空输入框
		if (activity.accountInput != null && activity.accountInput.getText() != null && activity.accountInput.getText().toString().contains("*")) {
			activity.pendingAccount = (activity.accountInput.getText().toString());
			activity.accountInput.setText("");
		}
		// Returning false lets the view handle the touch as usual.
		return false;
	}
}
