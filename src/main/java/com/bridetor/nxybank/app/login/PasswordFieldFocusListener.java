/*
 * Swaps the password field's icon and its frame between focused and normal drawables as focus
 * enters or leaves, matching the code and user field listeners.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class PasswordFieldFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	PasswordFieldFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean focused) {
		if (focused) {
			activity.passwordIcon.setBackgroundResource(DrawableRes.login_psw_focus);
			activity.passwordIconView.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.passwordIcon.setBackgroundResource(DrawableRes.login_psw_normal);
			activity.passwordIconView.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
