/*
 * Closes the newer donation detail screen through ActivityRouter when the title bar text is
 * clicked, whatever text is passed.
 */
package com.bridetor.nxybank.app.welfaredonation;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class DonationNewBackCallback implements TitleBarClickListener {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewBackCallback(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
