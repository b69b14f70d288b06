/*
 * Closes the institutions inquiry screen when the title bar's "left" item is clicked, and ignores
 * any other tag. The tag must not be null, because equals is called on it.
 */
package com.bridetor.nxybank.app.payee;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class InstitutionsBackListener implements TitleBarClickListener {
    final PayeeInstitutionsInqueryActivity activity;

    InstitutionsBackListener(PayeeInstitutionsInqueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String tag) {
        if (tag.equals("left")) {
            ActivityRouter.finishCurrent(activity);
        }
    }
}
