/*
 * Keeps inputEnabled in step with the remember checkbox. Unchecking also clears every entry in
 * loginPrefs, both the saved mobile number and card number, and empties the account field and
 * customerAlias.
 */
package com.bridetor.nxybank.app.login;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;
	
	RememberCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton thisView, boolean isChecked) {
		if (isChecked) {
			activity.inputEnabled = true;
		} else {
			activity.inputEnabled = false;
			SharedPreferences pref = activity.loginPrefs; 
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			editor.commit();
			activity.accountInput.setText("");
			activity.customerAlias = null;
		}
	}
}
