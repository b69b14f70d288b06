/*
 * Title-bar handler for SharesBlankMainActivity that calls ActivityRouter.finishCurrent on any
 * title-text tap, ignoring which text was tapped.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SharesBlankMainCallback implements TitleBarClickListener {

	final SharesBlankMainActivity activity;

	SharesBlankMainCallback(SharesBlankMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
