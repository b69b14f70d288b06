package com.bridetor.nxybank.app.life.movie;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class OrderListConfirmListener implements TitleBarClickListener {
    final OrderListActivity activity;

    OrderListConfirmListener(OrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked text is ignored, and only the order list screen is closed.
     */
    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
