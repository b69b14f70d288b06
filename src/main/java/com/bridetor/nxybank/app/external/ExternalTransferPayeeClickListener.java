/*
 * Click listener for the external transfer screen. Each click starts
 * PayeeInstitutionsInqueryActivity with that activity as the context, ignoring the clicked view.
 */
package com.bridetor.nxybank.app.external;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.payee.PayeeInstitutionsInqueryActivity;

class ExternalTransferPayeeClickListener implements View.OnClickListener {

    final ExternalTransferActivity activity;

    ExternalTransferPayeeClickListener(ExternalTransferActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ActivityRouter.startActivityFromContext(activity, PayeeInstitutionsInqueryActivity.class);
    }
}
