/*
 * Swaps the verification code field's icon and its frame between focused and normal drawables as
 * focus enters or leaves, so the highlight follows the field being typed in.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

import com.bridetor.nxybank.DrawableRes;

class CodeFieldFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	CodeFieldFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean focused) {
		if (focused) {
			activity.codeIcon.setBackgroundResource(DrawableRes.login_code_focus);
			activity.codeIconView.setBackgroundResource(DrawableRes.input_focus);
		} else {
			activity.codeIcon.setBackgroundResource(DrawableRes.login_code_normal);
			activity.codeIconView.setBackgroundResource(DrawableRes.input_normal);
		}
	}
}
