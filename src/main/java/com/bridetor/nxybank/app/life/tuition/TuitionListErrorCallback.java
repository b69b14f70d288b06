/*
 * Closes the tuition list screen through ActivityRouter when the title bar text is tapped; the
 * tapped text itself is ignored.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TuitionListErrorCallback implements TitleBarClickListener {
    final TuitionListActivity activity;

    TuitionListErrorCallback(TuitionListActivity topuplistactivity) {
        super();
        activity = topuplistactivity;
    }

    @Override
    public void onTextClick(String s) {
        ActivityRouter.finishCurrent(activity);
    }
}
