/*
 * Forwards every title bar click with its side label to CouponActivity.handleTitleBarClick, which
 * chooses between closing the screen and showing the rules.
 */
package com.bridetor.nxybank.app.more.coupon;

import com.common.callback.TitleBarClickListener;

class CouponBackListener implements TitleBarClickListener {
	
	final CouponActivity activity;
	
	CouponBackListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextClick(String whichClick) {
		activity.handleTitleBarClick(whichClick);
	}
}
