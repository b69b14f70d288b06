/*
 * Swaps the account field's icon and frame between focused and normal drawables. On losing focus,
 * it puts back the masked value that PasswordFieldTouchListener stored in pendingAccount.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class UserFieldFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	UserFieldFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.nameIcon.setBackgroundResource(DrawableRes.login_user_focus);
			activity.nameIconView.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.nameIcon.setBackgroundResource(DrawableRes.login_user_normal);
			activity.nameIconView.setBackgroundResource(DrawableRes.input_normal);
			if (activity.pendingAccount != null && !"".equals(activity.pendingAccount)) {
				// Restores only into an empty field, so text typed after the value was stored is
				// kept; pendingAccount itself is not cleared here.
				if (activity.accountInput.getText() != null && "".equals(activity.accountInput.getText().toString())) {
					activity.accountInput.setText(activity.pendingAccount);
				}
			}
		}
	}
}
