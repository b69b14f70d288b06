/*
 * Title-bar click handler for NXYExternalInfoActivity that passes the held activity to
 * ActivityRouter.finishCurrent on any text click.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class NXYExternalInfoErrorCallback implements TitleBarClickListener
{
    NXYExternalInfoErrorCallback(NXYExternalInfoActivity activity)
    {
        this.activity = activity;
    }

    final NXYExternalInfoActivity activity;

    @Override
    public void onTextClick(String text)
    {
        // The clicked text is ignored, so every title-bar text tap takes this same route.
        ActivityRouter.finishCurrent(activity);
    }
}
