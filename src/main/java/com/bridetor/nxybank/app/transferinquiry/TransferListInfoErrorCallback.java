/*
 * Title-bar click handler for TransferListInfoActivity that passes the held activity to
 * ActivityRouter.finishCurrent on any text click.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TransferListInfoErrorCallback implements TitleBarClickListener
{
    TransferListInfoErrorCallback(TransferListInfoActivity activity)
    {
        this.activity = activity;
    }

    final TransferListInfoActivity activity;

    @Override
    public void onTextClick(String text)
    {
        // The clicked text is ignored, so every title-bar text tap takes this same route.
        ActivityRouter.finishCurrent(activity);
    }
}
