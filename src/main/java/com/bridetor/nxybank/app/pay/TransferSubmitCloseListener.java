/*
 * Title bar listener that closes the inner transfer submit screen through ActivityRouter on any
 * title bar click, ignoring the clicked title.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 关闭当前界面
 *
 */
class TransferSubmitCloseListener implements TitleBarClickListener {
    final InnerTransferSubmitActivity activity;

    TransferSubmitCloseListener(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(activity);
    }
}
