package com.bridetor.nxybank.app.registerednetwork;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;

/**
 * Payment result of the online-banking registration. Started only by PayResultCallback, which
 * nothing starts (see README).
 */
public class RegisteredPayOkActivity extends BaseActivity {

	/** Back to the main screen, closing the screens above it. */
	void goHome() {
		ActivityRouter.clearToMain(this);
	}
}
