/*
 * Selects the used tab: its text turns blue and its underline shows, the unused tab turns black
 * with a transparent underline, the pager moves to page 1, and a toast appears when CouponPager's
 * static used list is null or empty.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.view.View;

import com.common.view.ToastUtils;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;

class UsedTabClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	UsedTabClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noUseTab.setTextColor(activity.getResources().getColor(ColorRes.c_black));
		activity.usedTab.setTextColor(activity.getResources().getColor(ColorRes.c_blue));
		activity.noUseLine.setBackgroundResource(android.R.color.transparent);
		activity.usedLine.setBackgroundResource(DrawableRes.aditu_06);
		activity.viewPager.setCurrentItem(1, false);
		if (CouponPager.usedCoupons == null || CouponPager.usedCoupons.size() == 0) {
			ToastUtils.showShortToast(activity, "您还没有已使用的优惠券信息");
		}
	}

}
