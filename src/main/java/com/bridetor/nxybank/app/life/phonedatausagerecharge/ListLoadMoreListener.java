/*
 * Requests the next page of history on load-more. pageIndex is advanced first, so the reply
 * handler appends the new rows instead of clearing the list.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import com.common.callback.LoadListener;

class ListLoadMoreListener implements LoadListener {
    final PhoneDataUsageRechargeListActivity activity;

    ListLoadMoreListener(PhoneDataUsageRechargeListActivity phoneDataUsageRechargeListActivity) {
        this.activity = phoneDataUsageRechargeListActivity;
    }

    @Override
    public void onLoad() {
        activity.pageIndex++;
        activity.loadRecords();
    }
}
