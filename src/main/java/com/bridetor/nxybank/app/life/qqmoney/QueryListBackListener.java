package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title bar tap on the record list closes the list and returns to the query form.
 */
class QueryListBackListener implements TitleBarClickListener {
	final QqMoneyRechargeQueryListActivity activity;

	QueryListBackListener(QqMoneyRechargeQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String text) {
		ActivityRouter.finishCurrent(activity);
	}
}
