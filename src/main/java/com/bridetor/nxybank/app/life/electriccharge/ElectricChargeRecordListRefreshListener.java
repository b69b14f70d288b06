/*
 * Reloads payment records for the current account from the first page on pull-to-refresh, dropping
 * everything loaded so far.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.callback.RefreshListener;

/**
 * 下拉刷新监听器
 */
class ElectricChargeRecordListRefreshListener implements RefreshListener {
    final ElectricChargeRecordListActivity activity;

    ElectricChargeRecordListRefreshListener(ElectricChargeRecordListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onRefresh() {
			// Refresh reloads page 0, and load-more goes on from there.
			activity.records.clear();
			// Clearing before the request keeps the appending callback from duplicating rows.
			activity.currentPage = 0;
			activity.loadRecords(0, activity.accountNo);
	}
}
