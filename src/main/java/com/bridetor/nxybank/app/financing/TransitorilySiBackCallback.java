/*
 * Title bar listener for FinancingTransitorilyLonginquitySiActivity that closes the screen through
 * ActivityRouter.finishCurrent on any bar text click.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TransitorilySiBackCallback implements TitleBarClickListener{
	final FinancingTransitorilyLonginquitySiActivity activity;

	TransitorilySiBackCallback(
			FinancingTransitorilyLonginquitySiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onTextClick(String v) {
		ActivityRouter.finishCurrent(activity);
	}
	
}
