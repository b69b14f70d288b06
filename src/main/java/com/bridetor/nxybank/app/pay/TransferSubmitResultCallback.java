/*
 * Handles the reply to the transfer submit request. When a reply arrived and the shared ec flag is
 * "0", it opens InnerTransferSuccessActivity with the payee, amount and payer details; otherwise
 * it does nothing.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.app.inner.InnerTransferSuccessActivity;

/**
 * 转账提交结果处理
 */
class TransferSubmitResultCallback implements JsonCallback {
    final TransferSubmitClickListener parent;

    TransferSubmitResultCallback(TransferSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onJsonReceived(JSONObject jobject) {
        AppLog.info("qgy", "ret" + jobject);
        // A null reply is logged above and then ignored.
        if (jobject != null) {
            // ec is read from CodeTables rather than from jobject, so the reply body itself does
            // not decide success.
            if (CodeTables.getExtra("ec").equals("0")) {
                Bundle bundle = new Bundle();
                Intent intent = parent.activity.getIntent();
                bundle.putString("recAccountName", intent
                        .getStringExtra("recAccountName"));
                bundle.putString("recAccount", intent
                        .getStringExtra("recAccount"));
                bundle
                        .putString("payAmount", intent
                                .getStringExtra("payAmount"));
                // payAccount comes from the signed account at CodeTables.count rather than from
                // the intent, matching the payer that was submitted.
                bundle
                        .putString(
                                "payAccount",
                                (String) ((Map) AccountStore.getSignedAccounts().get(
                                        CodeTables.count)).get("accountNo"));
                bundle.putString("recAccountOpenBank", intent
                        .getStringExtra("recAccountOpenBank"));
                ActivityRouter.startActivityWithBundle(parent.activity,
                        InnerTransferSuccessActivity.class,
                        bundle);
            }
        }

    }
}
