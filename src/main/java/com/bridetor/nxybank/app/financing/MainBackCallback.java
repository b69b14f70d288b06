/*
 * Title bar listener for FinancingMainActivity that closes that activity through
 * ActivityRouter.finishCurrent when the bar text is clicked.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class MainBackCallback implements TitleBarClickListener{
	final FinancingMainActivity activity;

	MainBackCallback(FinancingMainActivity activity) {
		super();
		this.activity = activity;
	}
	public void onTextClick(String v) {
		ActivityRouter.finishCurrent(activity);
	}
}
