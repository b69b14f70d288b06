/*
 * Title bar listener for SafetyTipsActivity: any text click finishes that activity through
 * ActivityRouter, and the message argument is not read.
 */
package com.bridetor.nxybank.app.more.safe;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * <p>Title:安全提示标题栏返回监听
 * <p>Description:
 */
class SafetyTipsBackListener implements TitleBarClickListener {

	final SafetyTipsActivity activity;
	
	SafetyTipsBackListener(SafetyTipsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 关闭安全提示页面
	 */
	@Override
	public void onTextClick(String message) {
		ActivityRouter.finishCurrent(activity);
	}
}
