/*
 * Click listener on the inner transfer success screen that pops activities until
 * GeneralPayMoreActivity through ActivityRouter, returning the user to the transfer home screen.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;

/**
 * 回到转账首页
 *
 */
class TransferSuccessMoreListener implements View.OnClickListener {
    final InnerTransferSuccessActivity activity;

    TransferSuccessMoreListener(InnerTransferSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.popUntilClass(activity,
                GeneralPayMoreActivity.class);
    }
}
