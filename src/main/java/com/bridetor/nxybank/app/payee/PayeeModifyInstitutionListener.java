/*
 * On click, sets the modify screen's aliasLoaded flag and then opens
 * PayeeInstitutionsInqueryActivity, where the receiving bank is chosen.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.ActivityRouter;

class PayeeModifyInstitutionListener implements View.OnClickListener {
    final PayeeModifyActivity activity;

    PayeeModifyInstitutionListener(PayeeModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.aliasLoaded = true;
        ActivityRouter.startActivityFromContext(activity, PayeeInstitutionsInqueryActivity.class);

    }
}
