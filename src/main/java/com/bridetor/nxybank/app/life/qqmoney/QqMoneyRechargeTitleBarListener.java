/*
 * Routes title-bar taps on the recharge screen: the text "left" closes the screen, and any other
 * text opens the recharge query screen.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QqMoneyRechargeTitleBarListener implements TitleBarClickListener {
	final QqMoneyRechargeActivity activity;

	QqMoneyRechargeTitleBarListener(QqMoneyRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		if (text.equals("left")) {
			ActivityRouter.finishCurrent(activity);
		} else {
			ActivityRouter.startActivityFromContext(activity, QqMoneyRechargeQueryActivity.class);
		}
	}
}
