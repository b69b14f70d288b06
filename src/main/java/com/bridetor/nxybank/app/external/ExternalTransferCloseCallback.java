/*
 * Title-bar text click handler that finishes the external transfer screen through ActivityRouter,
 * closing only the current screen.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ExternalTransferCloseCallback implements TitleBarClickListener {

    final ExternalTransferActivity owner;

    ExternalTransferCloseCallback(ExternalTransferActivity activity) {
        owner = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.finishCurrent(owner);

    }
}
