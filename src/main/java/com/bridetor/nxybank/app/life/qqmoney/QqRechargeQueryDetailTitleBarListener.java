/*
 * Closes the recharge-detail screen on any title-bar tap, whatever text is passed in.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QqRechargeQueryDetailTitleBarListener implements TitleBarClickListener {
	final QqMoneyRechargeQueryListXiangQingActivity activity;

	QqRechargeQueryDetailTitleBarListener(QqMoneyRechargeQueryListXiangQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
