/*
 * Title-bar text handler for the submit screen; any click, whatever the text, finishes the current
 * activity through ActivityRouter.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SubmitCompleteCallback implements TitleBarClickListener {
	// 点击完成按钮
	final InnerTransferSubmitActivity activity;

	SubmitCompleteCallback(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
