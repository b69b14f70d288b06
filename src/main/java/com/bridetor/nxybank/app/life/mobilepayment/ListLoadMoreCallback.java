/*
 * Load-more handler for the record list: it advances pageIndex by one and requests that page, so
 * the first load-more after a refresh asks for page 1.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.callback.LoadListener;

class ListLoadMoreCallback implements LoadListener {

	final MobilePaymentInquiryListActivity activity;

	ListLoadMoreCallback(MobilePaymentInquiryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		activity.pageIndex = activity.pageIndex + 1;
		activity.loadPage(activity.pageIndex, activity.accountNo);
	}

};
