package com.bridetor.nxybank.mitavik.app;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * Any title bar click, on either side, closes the card info screen.
 */
class CardInfoTitleBarListener implements TitleBarClickListener {

    final CardInfoActivity backendActivity;

    CardInfoTitleBarListener(CardInfoActivity backendActivity) {
        this.backendActivity = backendActivity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(backendActivity);
    }
}
