/*
 * When the title bar text is tapped, it closes the recharge query screen through ActivityRouter
 * and ignores which text it was.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class QueryCancelCallback implements TitleBarClickListener {
    final QqMoneyRechargeQueryActivity activity;

    QueryCancelCallback(QqMoneyRechargeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick(String text) {
        ActivityRouter.finishCurrent( activity );
    }
}
