/*
 * Forwards a click on its view to the newer detail activity's submitTransfer, whichever view was
 * clicked.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.view.View;

class DonationNewConfirmClickListener implements View.OnClickListener {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewConfirmClickListener(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitTransfer();
    }
}
