/*
 * Handles the submit reply registered by InquirySubmitClickListener. It builds a new Bundle from
 * the activity's intent extras, the signed account at index CodeTables.count and reply fields,
 * then opens ExternalTransferSubmitActivity with it. The "3" branch takes chargeFee and challenge
 * from the reply, while the other branch takes challenge from the reply but chargeFee from the
 * intent. recBankType and phoneNo are added in both cases, and a JSONException skips navigation
 * and shows a toast.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

class SubmitResultCallback implements JsonCallback {
    final InquirySubmitClickListener submitListener;

    SubmitResultCallback(InquirySubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        try {
            AppLog.info("qgy", "InterTransferSubmitret:" + jsonObject);
            // A fresh Bundle, unlike FirstStepResultCallback, which writes to
            // activity.transferParams; nothing here changes the activity's stored parameters.
            Bundle bundle = new Bundle();
            Intent intent = submitListener.activity.getIntent();
            if ("3".equals(intent.getStringExtra("recBankType"))) {
                // payAmount is passed unchanged from the intent, not the comma-stripped value that
                // was sent to the server.
                bundle.putString("payAmount", intent.getStringExtra("payAmount"));
                bundle.putString("recAccount", intent.getStringExtra("recAccount"));
                bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
                bundle.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
                bundle.putString("unionBankNo", intent.getStringExtra("unionBankNo"));
                // payAccount comes from the activity field, not the intent extra that was checked
                // before submitting.
                bundle.putString("payAccount", submitListener.activity.payAccount);
                bundle.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
                bundle.putString("channelFlag", "4");
                bundle.putString("customerName", CodeTables.getExtra("customerNameCN"));
                bundle.putString("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName"));
                bundle.putString("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch"));
                bundle.putString("payRem", intent.getStringExtra("payRem"));
                bundle.putString("payUse", intent.getStringExtra("payUse"));
                bundle.putString("chargeFee", jsonObject.getString("chargeFee"));
                // getString throws JSONException when chargeFee or challenge is missing. That skips navigation
                // and shows the parse-error toast.
                bundle.putString("challenge", jsonObject.getString("challenge"));

            } else {
                //跨行转账
                bundle.putString("customerName", CodeTables.getExtra("customerNameCN"));

                bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
                bundle.putString("recAccount", intent.getStringExtra("recAccount"));

                bundle.putString("payAccount", submitListener.activity.payAccount);
                bundle.putString("payAmount", intent.getStringExtra("payAmount"));

                bundle.putString("bankName", (String) CodeTables.registry.get("bankName"));
                // A missing challenge throws here as well, so navigation is skipped and the catch
                // shows the toast.
                bundle.putString("challenge", jsonObject.getString("challenge"));
                // This is the same intent chargeFee extra that InquirySubmitClickListener sent as
                // Fee.
                bundle.putString("chargeFee", intent.getStringExtra("chargeFee"));
                AppLog.info("qgy", "chargeFee:" + intent.getStringExtra("chargeFee"));
            }
            bundle.putString("recBankType", intent.getStringExtra("recBankType"));
            bundle.putString("phoneNo", submitListener.activity.phoneNo);
            AppLog.info("qgy", "phoneNo" + submitListener.activity.phoneNo);

            ActivityRouter.startActivityWithBundle(submitListener.activity,
                    ExternalTransferSubmitActivity.class, bundle);


        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(submitListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }

}
