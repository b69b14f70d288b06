/*
 * Fetches the next page of payment records for the current account when the list asks for more.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.callback.LoadListener;

/**
 * 加载更多监听器
 */
class ElectricChargeRecordListLoadMoreListener implements LoadListener {
    final ElectricChargeRecordListActivity activity;

    ElectricChargeRecordListLoadMoreListener(
            ElectricChargeRecordListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onLoad() {
		// The counter is raised before the request; pages count from 0, so the first load-more
		// after a refresh asks for page 1.
		activity.currentPage = activity.currentPage + 1;
		activity.loadRecords(activity.currentPage, activity.accountNo);
	}

}
