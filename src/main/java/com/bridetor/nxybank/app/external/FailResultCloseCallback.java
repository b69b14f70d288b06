/*
 * Title-bar text click handler for the failed transfer result screen. Rather than finishing only
 * this screen, it clears back to the main screen through ActivityRouter.
 */
package com.bridetor.nxybank.app.external;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class FailResultCloseCallback implements TitleBarClickListener {

    final ExternalTransferActivityFailResult owner;

    FailResultCloseCallback(ExternalTransferActivityFailResult activity) {
        owner = activity;
    }

    @Override
    public void onTextClick(String title) {
        ActivityRouter.clearToMain(owner);
    }

}
