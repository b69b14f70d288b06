/*
 * Pull-to-refresh restarts the recharge record list from page 0.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.callback.RefreshListener;

class ListRefreshCallback implements RefreshListener {

	final NationPhoneRechargeListActivity activity;

	ListRefreshCallback(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Clearing and notifying before the load empties the visible list at once, so old pages
		// are not shown beside the new first page.
		this.activity.records.clear();
		this.activity.adapter.notifyDataSetChanged();
		this.activity.pageIndex = 0;
		this.activity.loadRecords();
	}

}
