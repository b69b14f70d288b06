package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TradeDetailActivityListener implements TitleBarClickListener {
   final TradeDetailActivity activity;

    TradeDetailActivityListener(TradeDetailActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        // Closes this screen on any title bar text click; the text is ignored.
        ActivityRouter.finishCurrent(activity);
    }
}
