/*
 * Connects an AutoListView's load-more event to its CouponPager, which requests the next page of
 * coupons.
 */
package com.bridetor.nxybank.app.more.coupon;

class PagerLoadMoreListener implements LoadMoreListener {

	final CouponPager pager;

	PagerLoadMoreListener(CouponPager pager) {
		this.pager = pager;
	}

	@Override
	public void onLoadMore() {
		pager.loadPage();
	}
}
