/*
 * Closes the password screen whenever the title bar reports a text click, whatever the clicked
 * text is, by passing the activity to ActivityRouter.finishCurrent.
 */
package com.bridetor.nxybank.app.more.setting;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PasswordUpdateCallback implements TitleBarClickListener {
	final SettingUpdatePasswordActivity activity;

	PasswordUpdateCallback(SettingUpdatePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
