package com.bridetor.nxybank.app.more.setting;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;

/**
 * Opens the setting screen of the tapped row, in the order of SettingMainActivity.menuTitles:
 * login password, transaction password, nickname, reserved message, account protection.
 */
class SettingMainItemClickListener implements AdapterView.OnItemClickListener {

	private static final Class[] SCREENS = { SettingUpdatePasswordActivity.class,
			SettingTransactionPasswordActivity.class, SettingUpdateNameActivity.class,
			SettingObligateInfoActivity.class, SettingAccountSafeguardActivity.class };

	final SettingMainActivity activity;

	SettingMainItemClickListener(SettingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 0 && position < SCREENS.length) {
			ActivityRouter.startActivityOrLogin(activity, SCREENS[position]);
		}
	}
}
