/*
 * Routes taps on the account-inquiry menu to transfer and inquiry screens by position. Positions 0
 * and 2 open fixed screens, position 1 chooses between two transfer screens using a label from the
 * mobileBank string array, and any other position does nothing.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.view.View;
import android.widget.AdapterView;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.IdRes;
import com.bridetor.nxybank.app.external.ExternalTransferActivity;
import com.bridetor.nxybank.app.inner.InnerTransferActivity;
import com.bridetor.nxybank.app.inter.InterActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

class AccountInquiryMenuClickListener implements AdapterView.OnItemClickListener {
   final AccountInquiryActivity activity;

    AccountInquiryMenuClickListener(AccountInquiryActivity activity){

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(position){
            case 0: //inner transfer
                ActivityRouter.startActivityFromContext(activity, InnerTransferActivity.class);
                break;
            case 1: //transfer to another bank
                // The third entry of mobileBank decides the screen, so the array needs at least
                // three items; if that label matches neither text, no screen opens and nothing is
                // logged.
                String[] bank = activity.getResources().getStringArray(IdRes.mobileBank);
                if (bank[2].equals("跨行转账")){
                    ActivityRouter.startActivityFromContext(activity, InterActivity.class);
                    AppLog.info("跨行转账","跨行转账");
                }else if (bank[2].equals("跨行快汇")){
                    ActivityRouter.startActivityFromContext(activity, ExternalTransferActivity.class);
                    AppLog.info("跨行快汇","跨行快汇");
                }
                break;
            case 2: //transfer detail inquiry
                ActivityRouter.startActivityFromContext(activity, TradeDetailInquiryActivity.class);
                break;
        }
    }
}
