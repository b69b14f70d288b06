/*
 * Closes the trade list screen when the title bar's text is tapped, and ignores the tapped text
 * itself.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RetryCallback implements TitleBarClickListener {
    final TradeListActivity owner;

    RetryCallback(TradeListActivity tradeListActivity) {
        owner = tradeListActivity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(owner);
    }
}
