package com.bridetor.nxybank.app.login;

import android.os.Handler;
import android.os.Message;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;

/**
 * The end of a login (what 0, after the account-protect query and the card check): opens the
 * screen that asked for the login (CodeTables' callback class) and closes the login screen.
 */
class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			return;
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Class target = CodeTables.getCallbackClass();
		CodeTables.setCallbackClass(null);
		if (target != null) {
			ActivityRouter.startActivityDirect(activity, target);
		}
		activity.finish();
	}
}
