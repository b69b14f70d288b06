/*
 * Sends any title-bar tap on the failure screen back to the main screen, matching that screen's
 * back-key handling.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QqResultFailTitleBarListener implements TitleBarClickListener {
	final QqResultFailActivity activity;

	QqResultFailTitleBarListener(QqResultFailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.clearToMain(activity);
	}
}
