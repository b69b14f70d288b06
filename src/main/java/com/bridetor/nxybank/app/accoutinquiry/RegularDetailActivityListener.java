package com.bridetor.nxybank.app.accoutinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class RegularDetailActivityListener implements TitleBarClickListener {
   final RegularDetailActivity activity;

    RegularDetailActivityListener(RegularDetailActivity activity){

        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        // Closes the regular detail screen on any title bar text click, whatever the text.
        ActivityRouter.finishCurrent(activity);
    }
}
