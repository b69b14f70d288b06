/*
 * Title-bar click handler for ExternalListInfoActivity that passes the held activity to
 * ActivityRouter.finishCurrent on any text click.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class ExternalListInfoErrorCallback implements TitleBarClickListener
{
    ExternalListInfoErrorCallback(ExternalListInfoActivity activity)
    {
        this.activity = activity;
    }

    final ExternalListInfoActivity activity;

    @Override
    public void onTextClick(String text)
    {
        // The clicked text is ignored, so every title-bar text tap takes this same route.
        ActivityRouter.finishCurrent(activity);
    }
}
