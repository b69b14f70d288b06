/*
 * Closes the transfer form activity through ActivityRouter when the title bar text is clicked; the
 * clicked text itself is ignored.
 */
package com.bridetor.nxybank.app.inter;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 标题栏回退操作
 *
 */
class FinishCallback implements TitleBarClickListener {

    final InterActivity activity;

    FinishCallback(InterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }

}
