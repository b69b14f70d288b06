package com.bridetor.nxybank.app.more.setting;

import android.view.View;

/**
 * The OK button of SettingUpdateKeyPasswordNewActivity: checks the entries and changes the V盾 PIN (savePassword).
 */
class SettingUpdateKeyPasswordNewClickListener implements View.OnClickListener {

	final SettingUpdateKeyPasswordNewActivity activity;

	SettingUpdateKeyPasswordNewClickListener(SettingUpdateKeyPasswordNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.savePassword();
	}
}
