/*
 * Selects the unused tab: its text turns blue and its underline shows, the used tab turns black
 * with a transparent underline, the pager moves to page 0, and a toast appears when CouponPager's
 * static unused list is null or empty.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.view.View;

import com.common.view.ToastUtils;
import com.bridetor.nxybank.ColorRes;
import com.bridetor.nxybank.DrawableRes;

class NoUseTabClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	NoUseTabClickListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noUseTab.setTextColor(activity.getResources().getColor(ColorRes.c_blue));
		activity.usedTab.setTextColor(activity.getResources().getColor(ColorRes.c_black));
		activity.noUseLine.setBackgroundResource(DrawableRes.aditu_06);
		activity.usedLine.setBackgroundResource(android.R.color.transparent);
		activity.viewPager.setCurrentItem(0, false);
		if (CouponPager.unusedCoupons == null || CouponPager.unusedCoupons.size() == 0) {
			ToastUtils.showShortToast(activity, "您还没有未使用的优惠券信息");
		}
	}
}
