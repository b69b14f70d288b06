/*
 * Opens the coupon picker screen when its view is clicked on the data recharge activity.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.content.Intent;
import android.view.View;

import com.bridetor.nxybank.app.life.nationphonerecharge.NationPhoneRechargeCouponActivity;

class CouponClickListener implements View.OnClickListener{
	
	final PhoneDateUsageRechargeActivity activity;
	
	CouponClickListener(PhoneDateUsageRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent coupon = new Intent(activity,NationPhoneRechargeCouponActivity.class);
		// The picker's result comes back to the activity's onActivityResult under request code 2.
		activity.startActivityForResult(coupon, 2);

	}
	

}
