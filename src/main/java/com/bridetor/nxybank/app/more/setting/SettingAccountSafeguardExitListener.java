package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingAccountSafeguardActivity on any title bar click; the screen shows only the back button.
 */
class SettingAccountSafeguardExitListener implements TitleBarClickListener {

	final SettingAccountSafeguardActivity activity;

	SettingAccountSafeguardExitListener(SettingAccountSafeguardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
