/*
 * Moves the transfer from the inquiry page to the submit page. It builds a bundle from this page's
 * intent, the shared registry and the signed account selected by CodeTables.count, then starts
 * InterSubmitActivity with it. That activity's ConfirmSubmitListener later reads these same keys
 * back from its intent.
 */
package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Map;

import com.common.base.ActivityRouter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

/**
 * 转账上送请求参数信息查询按钮点击监听器
 *
 */
class InquirySubmitListener implements OnClickListener {

    final InterInquiryActivity activity;

    InquirySubmitListener(InterInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        //组装转账请求上送信息
        Intent intent = activity.getIntent();
        // Form values are copied from this page's intent, while payer details are read again from
        // the signed account at CodeTables.count.
        Map payer = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
        bundle.putString("payAmount", intent.getStringExtra("payAmount"));
        bundle.putString("recAccount", intent.getStringExtra("recAccount"));
        bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
        bundle.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
        AppLog.info("bankName",(String)CodeTables.registry.get("bankName")+"....");
        // The bank code is read from CodeTables.registry, not from the intent; the line above only
        // logs the bank name, and prints "null...." when none is registered.
        bundle.putString("unionBankNo", (String)CodeTables.registry.get("unionBankNo"));  
        bundle.putString("payAccount", (String) payer.get("accountNo"));
        // urgentFlag is copied as given, while the channel is recomputed from the amount: "50000"
        // gives 2 and "49999.99" gives 1.
        bundle.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
        // The channel the submit step chose: 2 from 50000 on, else 1.
        bundle.putString("channelFlag", Double.valueOf(intent.getStringExtra("payAmount")) >= 50000 ? "2" : "1");
        bundle.putString("customerName", (String)CodeTables.getExtra("customerNameCN"));
        bundle.putString("accountOpenBankName", (String) payer.get("branchName"));
        bundle.putString("accountOpenBank", (String) payer.get("openBranch"));
        bundle.putString("payRem", intent.getStringExtra("payRem"));
        bundle.putString("payUse", intent.getStringExtra("payUse"));
        // payUseCode, which TransferResponseHandler also put into the intent, is not forwarded.
        bundle.putString("chargeFee", intent.getStringExtra("chargeFee"));
        bundle.putString("challenge", intent.getStringExtra("challenge"));
        bundle.putString("phoneNo", intent.getStringExtra("phoneNo"));
        ActivityRouter.startActivityWithBundle(activity, InterSubmitActivity.class, bundle);
    }
}
