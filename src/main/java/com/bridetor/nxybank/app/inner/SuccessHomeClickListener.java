/*
 * Click handler on the success screen that pops the activity stack down to InnerTransferActivity
 * on every click.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessHomeClickListener implements View.OnClickListener {
	// 点击功能页面按钮
	final InnerTransferSuccessActivity activity;

	SuccessHomeClickListener(InnerTransferSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.popUntilClass(activity, InnerTransferActivity.class);
	}
}
