/*
 * Loads the next page of trades on a load-more request.
 */
package com.bridetor.nxybank.app.accoutinquiry;

class LoadMoreListener implements com.common.callback.LoadListener {
    final TradeListActivity owner;

    LoadMoreListener(TradeListActivity tradeListActivity) {
        owner = tradeListActivity;
    }

    @Override
    public void onLoad() {
        // This is bumped before queryTrades so the query uses the next page.
        ++owner.pageIndex;
        owner.queryTrades();
    }
}
