/*
 * Hands the submit activity to ActivityRouter.finishCurrent whenever the title bar's text is
 * tapped, whatever tag is passed.
 */
package com.bridetor.nxybank.app.agricultural;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AgriculturalSubmitDismissCallback implements TitleBarClickListener {

    final AgriculturalSubmitActivity activity;

    AgriculturalSubmitDismissCallback(AgriculturalSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String tag) {
        ActivityRouter.finishCurrent(activity);
    }

}
