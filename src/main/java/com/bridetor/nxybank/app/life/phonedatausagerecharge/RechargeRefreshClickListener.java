/*
 * Re-runs the activity's package choice step when its view is clicked; FlowLimitResponseHandler
 * makes the same call after loading packages.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.view.View;

class RechargeRefreshClickListener implements View.OnClickListener {

	final PhoneDateUsageRechargeActivity activity;

	RechargeRefreshClickListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chooseDiscount();
	}

}
