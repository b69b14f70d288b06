/*
 * Restarts the trade list from page 0 on a refresh request: it clears the rows, then queries
 * again.
 */
package com.bridetor.nxybank.app.accoutinquiry;

class RefreshListener implements com.common.callback.RefreshListener {
    final TradeListActivity owner;

    RefreshListener(TradeListActivity tradeListActivity) {
        owner = tradeListActivity;
    }

    @Override
    public void onRefresh() {
        owner.tradeList.clear();
        if (owner.tradeAdapter != null) {
            // The adapter is notified at once so the view drops rows the list no longer holds.
            owner.tradeAdapter.notifyDataSetChanged();
        }
        owner.pageIndex = 0;
        owner.queryTrades();
    }
}
