package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;

/**
 * 返回首页
 *
 */
class TransferSuccessBackListener implements View.OnClickListener {
    final GeneralInnerTransferSuccessActivity activity;

    TransferSuccessBackListener(GeneralInnerTransferSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns to the main screen through clearToMain rather than finishing only this screen.
        ActivityRouter.clearToMain(activity);
    }
}
