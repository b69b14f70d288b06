/*
 * Hands the success activity and the count 3 to ActivityRouter.popActivitiesAndFinish whenever the
 * title bar's text is tapped, whatever tag is passed.
 */
package com.bridetor.nxybank.app.agricultural;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class AgriculturalSuccessDismissCallback implements TitleBarClickListener {
    final AgriculturalSuccessActivity activity;

    AgriculturalSuccessDismissCallback(AgriculturalSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String tag) {

        ActivityRouter.popActivitiesAndFinish(activity, 3);

    }

}
