/*
 * Pull-to-refresh handler: empties orderList and notifies the adapter so the rows disappear at
 * once. It then resets pageIndex to 0 and requests the first page again.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.callback.RefreshListener;

class OrderListRefreshListener implements RefreshListener {
    final OrderListActivity activity;

    OrderListRefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.orderList.clear();
        activity.orderAdapter.notifyDataSetChanged();
        activity.pageIndex = 0;
        activity.requestOrders();
    }
}
