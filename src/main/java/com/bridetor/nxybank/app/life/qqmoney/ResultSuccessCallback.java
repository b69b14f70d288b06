/*
 * When the title bar text is tapped on the success screen, it clears the activity stack back to
 * the main screen through ActivityRouter.clearToMain; the text itself is ignored.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ResultSuccessCallback implements TitleBarClickListener {
    final QqlResultSucessActivity activity;

    ResultSuccessCallback(QqlResultSucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(activity);
    }
}
