/*
 * Closes the customer service screen: the reported text is ignored, so any title bar click
 * finishes the activity.
 */
package com.bridetor.nxybank.app.more.customer;

import com.common.base.ActivityRouter;
import com.common.callback.TitleBarClickListener;

class CustomerServiceBackListener implements  TitleBarClickListener {

    final  CustomerServiceActivity activity;

    CustomerServiceBackListener(CustomerServiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextClick(String s) {
        ActivityRouter.finishCurrent(activity);
    }
}
