/*
 * Opens a bank lookup screen when the bank-type control is clicked, but only while the outer radio
 * is checked. The screen is chosen by the third entry of the mobileBank string array: "跨行转账" opens
 * PayeeBankInqueryActivity, "跨行快汇" opens PayeeInstitutionsInqueryActivity, and any other value
 * opens nothing.
 */
package com.bridetor.nxybank.app.payee;

import android.view.View;

import com.common.base.ActivityRouter;
import com.bridetor.nxybank.IdRes;

class BankTypeClickListener implements View.OnClickListener {
    final PayeeAddActivity activity;

    BankTypeClickListener(PayeeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跨系统，查询收款方信息
        if (activity.outerRadio.isChecked()) {
            String bankType = activity.getResources().getStringArray(IdRes.mobileBank)[2];
            if (bankType.equals("跨行转账")) {
                ActivityRouter.startActivityFromContext(activity, PayeeBankInqueryActivity.class);
            } else if (bankType.equals("跨行快汇")) {
                ActivityRouter.startActivityFromContext(activity, PayeeInstitutionsInqueryActivity.class);
            }
        }
    }
}
