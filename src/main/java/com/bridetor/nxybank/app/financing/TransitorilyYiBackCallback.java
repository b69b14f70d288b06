/*
 * Title bar listener for FinancingTransitorilyLonginquityYiActivity that closes the screen through
 * ActivityRouter.finishCurrent when the bar text is clicked.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TransitorilyYiBackCallback implements TitleBarClickListener{
	final FinancingTransitorilyLonginquityYiActivity activity;

	TransitorilyYiBackCallback(
			FinancingTransitorilyLonginquityYiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onTextClick(String v) {
		ActivityRouter.finishCurrent(activity);
	}
	
}
