/*
 * Finishes the verification screen on any title-bar tap, whatever text is passed in.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QqVarificationTitleBarListener implements TitleBarClickListener {
	final QqVarificationActivity activity;

	QqVarificationTitleBarListener(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
