package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingUpdateKeyPasswordActivity on any title bar click; the screen shows only the back button.
 */
class SettingUpdateKeyPasswordExitListener implements TitleBarClickListener {

	final SettingUpdateKeyPasswordActivity activity;

	SettingUpdateKeyPasswordExitListener(SettingUpdateKeyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
