/*
 * Title-bar handler that closes the inner-transfer activity when the title text is tapped; the
 * text argument is not used.
 */
package com.bridetor.nxybank.app.inner;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class GoHomeCallback implements TitleBarClickListener {
    final InnerTransferActivity activity;

    GoHomeCallback(final InnerTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(final String in) {
        ActivityRouter.finishCurrent(this.activity);
    }
}
