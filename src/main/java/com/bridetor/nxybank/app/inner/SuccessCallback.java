/*
 * Title-bar text handler on the success screen; any text click calls ActivityRouter.clearToMain,
 * the same action as the back button's listener.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class SuccessCallback implements TitleBarClickListener {
	// 点击完成按钮
	final InnerTransferSuccessActivity activity;

	SuccessCallback(InnerTransferSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}

}
