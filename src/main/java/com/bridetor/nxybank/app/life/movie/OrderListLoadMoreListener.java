/*
 * Load-more handler: advances pageIndex by one and calls requestOrders, so the next response is
 * appended as the following page.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.callback.LoadListener;

class OrderListLoadMoreListener implements LoadListener {
    final OrderListActivity activity;

    OrderListLoadMoreListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        activity.pageIndex++;
        activity.requestOrders();
    }
}
