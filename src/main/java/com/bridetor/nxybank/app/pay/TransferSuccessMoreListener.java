package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * 回到转账首页
 *
 */
class TransferSuccessMoreListener implements View.OnClickListener {
    final GeneralInnerTransferSuccessActivity activity;

    TransferSuccessMoreListener(GeneralInnerTransferSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pops screens back to GeneralPayMoreActivity, so a further transfer starts from there.
        ActivityRouter.popUntilClass(activity,
                GeneralPayMoreActivity.class);
    }
}
