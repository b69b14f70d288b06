/*
 * Closes PersonalLoanMainActivity through ActivityRouter.finishCurrent when the title bar text is
 * clicked; the clicked text is ignored.
 */
package com.bridetor.nxybank.app.personalloan;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class PersonalLoanMainErrorHandler implements TitleBarClickListener {
    final PersonalLoanMainActivity activity;
    PersonalLoanMainErrorHandler(PersonalLoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
