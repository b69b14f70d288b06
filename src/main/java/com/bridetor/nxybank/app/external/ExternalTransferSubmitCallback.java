/*
 * Handles the reply to the submit request sent by ExternalTransferSubmitClickListener. It builds a
 * fresh bundle of payee, payer, fee and challenge data, with the field set depending on the
 * launching intent's recBankType. It adds recBankType and the phone number, then opens
 * ExternalTransferSubmitActivity with the bundle. A null reply does nothing, and a missing JSON
 * key shows a toast instead of opening the screen.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ExternalTransferSubmitCallback implements JsonCallback {

    final ExternalTransferSubmitClickListener clickListener;

    ExternalTransferSubmitCallback(ExternalTransferSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJsonReceived(JSONObject result) {
        try {
            if (result != null) {
                AppLog.info("qgy", "InterTransferSubmitret:" + result);
                // A new bundle is built here, unlike the first-step callback, which writes into
                // the activity's shared extras.
                Bundle extras = new Bundle();
                Intent intent = clickListener.activity.getIntent();
                // For recBankType "3", payee details come from the intent and payAccount from the
                // activity field. Branch data comes from the signed account at index
                // CodeTables.count, and chargeFee from the reply.
                if ("3".equals(intent.getStringExtra("recBankType"))) {
                    extras.putString("payAmount", intent.getStringExtra("payAmount"));
                    extras.putString("recAccount", intent.getStringExtra("recAccount"));
                    extras.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    extras.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
                    extras.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
                    extras.putString("payAccount", clickListener.activity.payAccount);
                    extras.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
                    extras.putString("channelFlag", "4");
                    extras.putString("customerName", CodeTables.getExtra("customerNameCN"));
                    extras.putString("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
                    extras.putString("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
                    extras.putString("payRem", intent.getStringExtra("payRem"));
                    extras.putString("payUse", intent.getStringExtra("payUse"));
                    extras.putString("chargeFee", result.getString("chargeFee"));
                    // getString throws JSONException if "chargeFee" or "challenge" is missing. Then no screen
                    // opens and the toast below is shown.
                    extras.putString("challenge", result.getString("challenge"));
                } else {
                    // Other types take payAccount from AccountStore.getAccountNos() at the same
                    // index, trimmed, and chargeFee from the intent rather than the reply; only
                    // challenge is read from the reply.
                    extras.putString("customerName", CodeTables.getExtra("customerNameCN"));
                    extras.putString("recAccountName", intent.getStringExtra("recAccountName"));
                    extras.putString("recAccount", intent.getStringExtra("recAccount"));
                    extras.putString("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim());
                    extras.putString("payAmount", intent.getStringExtra("payAmount"));
                    extras.putString("bankName",(String) CodeTables.registry.get("bankName"));
                    extras.putString("challenge", result.getString("challenge"));
                    // This is the same intent fee that the click listener sent to the server as
                    // Fee.
                    extras.putString("chargeFee", intent.getStringExtra("chargeFee"));
                    AppLog.info("qgy", "chargeFee:"+intent.getStringExtra("chargeFee"));
                }
                // Both branches end by adding recBankType and the activity's phoneNo before the
                // screen opens.
                extras.putString("recBankType", intent.getStringExtra("recBankType"));
                extras.putString("phoneNo", clickListener.activity.phoneNo);
                AppLog.info("qgy", "phoneNo"+clickListener.activity.phoneNo);
                ActivityRouter.startActivityWithBundle(clickListener.activity, ExternalTransferSubmitActivity.class, extras);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(clickListener.activity, "后台数据解析，请联系服务器客服！");
        }

    }
}
