/*
 * Title bar listener for the result screen. A text click hands the activity to
 * ActivityRouter.clearToMain, rather than calling finishCurrent as the other back callbacks here
 * do.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TransitorilyOkBackCallback implements TitleBarClickListener{
	final FinancingTransitorilyLonginquityOkActivity activity;

	TransitorilyOkBackCallback(
			FinancingTransitorilyLonginquityOkActivity activity) {
		super();
		this.activity = activity;
	}

	public void onTextClick(String v) {
		ActivityRouter.clearToMain(activity);
	}
	
}
