/*
 * From the payment failure screen, a click starts OrderInquiryActivity through
 * ActivityRouter.startActivityFromContext. This listener does not finish the failure screen
 * itself.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

class PayFailInquiryClick implements View.OnClickListener {
    final PayResultFailActivity activity;

    PayFailInquiryClick(PayResultFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.startActivityFromContext(activity, OrderInquiryActivity.class);
    }
}
