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
			// Refresh reloads page 0. The currentPage counter itself is not reset here.
			activity.records.clear();
			activity.loadRecords(0, activity.accountNo);
	}
}
