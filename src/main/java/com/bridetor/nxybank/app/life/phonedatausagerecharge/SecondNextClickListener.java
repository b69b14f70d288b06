/*
 * Checks the balance and moves from the second recharge screen to the confirmation screen. It
 * passes the account, phone, flow amount and price as extras, with postFeeCode passed as
 * companyName.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.Map;

class SecondNextClickListener implements View.OnClickListener {

    final PhoneDataUsageRechargeSecondActivity activity;

    SecondNextClickListener(PhoneDataUsageRechargeSecondActivity phoneDataUsageRechargeSecondActivity) {
        this.activity = phoneDataUsageRechargeSecondActivity;
    }

    @Override
    public void onClick(View v) {
        // The displayed price is read up to its unit, so "30元" gives 30.0. If amount, which
        // BalanceResponseHandler sets, is 20.0, the step is refused.
        if (Double.parseDouble(activity.payYhjView.getText().toString().split("元")[0]) > activity.amount) {
            ToastUtils.showShortToast(activity, "账户余额不足");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("payAccount", activity.payAccount);
        bundle.putString("phone", activity.actvValue);
        bundle.putString("limit", activity.flowNumber);
        // The price is passed with its unit still attached; ThirdOkClickListener strips it before
        // sending.
        bundle.putString("price", activity.payYhjView.getText().toString());
        bundle.putString("companyName", activity.postFeeCode);
        bundle.putString("cardId", "001");
        // openBranch comes from the signed-account entry at index CodeTables.count.
        bundle.putString("openBranch", (String) ((Map<?, ?>) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
        ActivityRouter.startActivityWithBundle(activity, PhoneDateUsageRechargeThirdOkActivity.class, bundle);
    }
}
