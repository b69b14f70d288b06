package com.bridetor.nxybank.app.more.setting;

import android.view.View;

/**
 * The OK button of SettingUpdateKeyPasswordActivity: checks the entries and changes the V盾 PIN (savePassword).
 */
class SettingUpdateKeyPasswordClickListener implements View.OnClickListener {

	final SettingUpdateKeyPasswordActivity activity;

	SettingUpdateKeyPasswordClickListener(SettingUpdateKeyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savePassword();
	}
}
