/*
 * Closes PayeeModifyActivity through ActivityRouter.finishCurrent when clicked, without sending
 * any edits.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.ActivityRouter;

class PayeeModifyCloseListener implements View.OnClickListener {
    final PayeeModifyActivity activity;

    PayeeModifyCloseListener(PayeeModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.finishCurrent(activity);
    }
}
