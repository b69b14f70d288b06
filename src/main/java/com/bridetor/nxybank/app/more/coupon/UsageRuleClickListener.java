/*
 * Button listener for the coupon usage rules dialog; a click dismisses that dialog through
 * MessageDialog.dismissDialog.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.view.View;

import com.common.view.MessageDialog;

class UsageRuleClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	UsageRuleClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog.dismissDialog();
	}

}
