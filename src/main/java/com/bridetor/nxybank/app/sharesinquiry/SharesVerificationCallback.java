/*
 * Title-bar handler for the verification screen that calls ActivityRouter.clearToMain on any
 * title-text tap, ignoring which text was tapped.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SharesVerificationCallback implements TitleBarClickListener {

	final SharesVarificationActivity activity;

	SharesVerificationCallback(SharesVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}
}
