/*
 * Pull-to-refresh reloads from page 0. A zero pageIndex makes the reply handler clear the list
 * before adding the new rows.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.callback.RefreshListener;

class ListRefreshListener implements RefreshListener {
    final PhoneDataUsageRechargeListActivity activity;

    ListRefreshListener(PhoneDataUsageRechargeListActivity phoneDataUsageRechargeListActivity) {
        this.activity = phoneDataUsageRechargeListActivity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.loadRecords();
    }
}
