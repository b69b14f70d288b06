/*
 * Pull-to-refresh handler: it empties the loaded records and resets pageIndex so the next
 * load-more continues from page 1, then requests page 0.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.callback.RefreshListener;

class ListRefreshCallback implements RefreshListener {

	final MobilePaymentInquiryListActivity activity;

	ListRefreshCallback(MobilePaymentInquiryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.orders.clear();
		activity.pageIndex = 0;
		activity.loadPage(0, activity.accountNo);
	}
};
