package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Closes SettingTransactionPasswordActivity on any title bar click; the screen shows only the back button.
 */
class SettingTransactionPasswordExitListener implements TitleBarClickListener {

	final SettingTransactionPasswordActivity activity;

	SettingTransactionPasswordExitListener(SettingTransactionPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		ActivityRouter.finishCurrent(activity);
	}
}
