/*
 * Moves from the payment success screen to OrderInquiryActivity through
 * ActivityRouter.startActivityFromContext. This listener does not finish the success screen.
 */
package com.bridetor.nxybank.app.life.movie;

import android.view.View;

import com.common.base.ActivityRouter;

class PaySuccessInquiryClick implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessInquiryClick(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.startActivityFromContext(activity, OrderInquiryActivity.class);
    }
}
