/*
 * Closes FinancingTransitorilyLonginquityErNewActivity through ActivityRouter when the title bar's
 * text is clicked; the clicked text itself is not examined.
 */
package com.bridetor.nxybank.app.financing;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ActivityCloseCallback implements TitleBarClickListener {
    final FinancingTransitorilyLonginquityErNewActivity activity;

    ActivityCloseCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
