/*
 * Title-bar handler for SharesMainActivity that calls ActivityRouter.clearToMain on any title-text
 * tap, ignoring which text was tapped.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SharesMainCallback implements TitleBarClickListener {

	final SharesMainActivity activity;

	SharesMainCallback(SharesMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}
}
