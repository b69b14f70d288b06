package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingObligateInfoActivity on any title bar click; the screen shows only the back button.
 */
class SettingObligateInfoExitListener implements TitleBarClickListener {

	final SettingObligateInfoActivity activity;

	SettingObligateInfoExitListener(SettingObligateInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
