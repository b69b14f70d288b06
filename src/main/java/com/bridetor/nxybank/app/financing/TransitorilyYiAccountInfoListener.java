/*
 * Click listener on the Yi screen that opens AccountInfoActivity through
 * ActivityRouter.startActivityFromContext, with no extras attached.
 */
package com.bridetor.nxybank.app.financing;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.accoutinquiry.AccountInfoActivity;

class TransitorilyYiAccountInfoListener implements View.OnClickListener {
	final FinancingTransitorilyLonginquityYiActivity activity;

	TransitorilyYiAccountInfoListener(
			FinancingTransitorilyLonginquityYiActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {

		ActivityRouter.startActivityFromContext(activity,
				AccountInfoActivity.class);

	}

}
