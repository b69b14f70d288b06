/*
 * Click handler on SuccessActivity that asks ActivityRouter.popUntilClass to unwind the screens
 * back to InnerTransferActivity.
 */
package com.bridetor.nxybank.app.pay;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;

class SuccessInnerTransferClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessInnerTransferClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityRouter.popUntilClass(this.activity, InnerTransferActivity.class);
    }
}
