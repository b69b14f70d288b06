/*
 * Back-button handler on the success screen that calls ActivityRouter.clearToMain on every click.
 */
package com.bridetor.nxybank.app.inner;

import android.view.View;

import com.common.base.ActivityRouter;

class SuccessBackClickListener implements View.OnClickListener {
	// 点击返回按钮
	final InnerTransferSuccessActivity activity;

	SuccessBackClickListener(InnerTransferSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityRouter.clearToMain(activity);
	}
}
