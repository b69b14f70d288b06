/*
 * Title bar listener that closes the pay-more screen through ActivityRouter whenever the title bar
 * text is clicked; the clicked text is ignored.
 */
package com.bridetor.nxybank.app.pay;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

/**
 * 关闭当前界面
 *
 */
class PayMoreCloseListener implements TitleBarClickListener {
    final GeneralPayMoreActivity activity;

    PayMoreCloseListener(GeneralPayMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent(activity);
    }
}
