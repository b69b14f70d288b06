/*
 * Title bar listener on the inner transfer success screen that clears back to the main screen
 * through ActivityRouter, ignoring the clicked text.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;

/**
 * 返回首页
 *
 *
 */
class TransferSuccessCloseListener implements TitleBarClickListener {
    final InnerTransferSuccessActivity activity;

    TransferSuccessCloseListener(InnerTransferSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.clearToMain(activity);
    }
}
