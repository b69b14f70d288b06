/*
 * Confirms the notice dialog. It dismisses the MessageDialog, then opens the inquiry search screen
 * from the activity reached through TransferNoticeAction and its
 * UnicomPaymentConfirmClickListener.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.view.View;

import com.common.base.ActivityRouter;
import com.common.view.MessageDialog;

class NoticeConfirmListener implements View.OnClickListener {
    final TransferNoticeAction owner;

    NoticeConfirmListener(TransferNoticeAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MessageDialog.dismissDialog();
        ActivityRouter.startActivityFromContext(owner.owner.activity, UnicomPaymentInquiryMainActivity.class);
    }
}
