/*
 * Title-bar click handler for TransferMainActivity; like that screen's back key, it leaves through
 * ActivityRouter.clearToMain.
 */
package com.bridetor.nxybank.app.transferinquiry;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class TransferMainErrorCallback implements TitleBarClickListener
{
    TransferMainErrorCallback(TransferMainActivity activity)
    {
        this.activity = activity;
    }

    final TransferMainActivity activity;

    @Override
    public void onTextClick(String text)
    {
        // The clicked text is ignored, so every title-bar text tap takes this route.
        ActivityRouter.clearToMain(activity); // 返回首页
    }
}
