/*
 * Title-bar handler for the transfer-failure result screen: tapping the title text clears the
 * activity stack back to the main screen, and the text passed in is ignored.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FailResultCallback implements TitleBarClickListener {
    final InnerTransferActivityFailResult result;

    FailResultCallback(final InnerTransferActivityFailResult result) {
        this.result = result;
    }

    @Override
    public void onTextClick(final String in) {
        ActivityRouter.clearToMain(this.result);
    }
}
