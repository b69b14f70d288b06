package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingUpdateNameActivity on any title bar click; the screen shows only the back button.
 */
class SettingUpdateNameExitListener implements TitleBarClickListener {

	final SettingUpdateNameActivity activity;

	SettingUpdateNameExitListener(SettingUpdateNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
