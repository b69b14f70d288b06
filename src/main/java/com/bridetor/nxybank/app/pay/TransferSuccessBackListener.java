/*
 * Click listener that takes the inner transfer success screen back to the main screen through
 * ActivityRouter.clearToMain, whatever view was clicked.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;

/**
 * 返回首页
 *
 */
class TransferSuccessBackListener implements View.OnClickListener {
    final InnerTransferSuccessActivity activity;

    TransferSuccessBackListener(InnerTransferSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.clearToMain(activity);
    }
}
