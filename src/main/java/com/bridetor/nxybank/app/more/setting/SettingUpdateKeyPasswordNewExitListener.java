package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingUpdateKeyPasswordNewActivity on any title bar click; the screen shows only the back button.
 */
class SettingUpdateKeyPasswordNewExitListener implements TitleBarClickListener {

	final SettingUpdateKeyPasswordNewActivity activity;

	SettingUpdateKeyPasswordNewExitListener(SettingUpdateKeyPasswordNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
