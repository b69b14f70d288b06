/*
 * Handles a click by passing it entirely to LoginActivity.reset; nothing else happens here.
 */
package com.bridetor.nxybank.app.login;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginButtonClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.reset();
	}
}
