package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingMainActivity on any title bar click; the screen shows only the back button.
 */
class SettingMainExitListener implements TitleBarClickListener {

	final SettingMainActivity activity;

	SettingMainExitListener(SettingMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
