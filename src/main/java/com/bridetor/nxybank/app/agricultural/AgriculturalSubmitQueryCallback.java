/*
 * Handles the transfer-submit reply from the inquiry page. On a non-null JSON object, it rebuilds
 * the transfer details from the inquiry intent and CodeTables, adds the server's chargeFee and
 * challenge, and opens the submit page with them. Those extras become the confirm request sent by
 * AgriculturalConfirmClickListener.
 */
package com.bridetor.nxybank.app.agricultural;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AgriculturalSubmitQueryCallback implements JsonCallback {
    final AgriculturalInquiryConfirmClickListener owner;

    AgriculturalSubmitQueryCallback(AgriculturalInquiryConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jo) {

        if (jo != null) {

            try {

                Bundle b = new Bundle();
                Intent intent = owner.activity.getIntent();
                // payAmount is taken as it sits in the intent, without the stripCommas step
                // applied to the submit request, and this form is what the confirm request sends.
                b.putString("payAmount", intent.getStringExtra("payAmount"));
                b.putString("recAccount", intent.getStringExtra("recAccount"));
                b.putString("recAccountName", intent.getStringExtra("recAccountName"));
                b.putString("recAccountOpenBank", (String) CodeTables.registry.get("bankName"));
                b.putString("unionBankNo", (String) CodeTables.registry.get("unionBankNo"));
                // CodeTables.count must still point to the same card as when the request was sent,
                // or these account fields differ from the ones submitted.
                b.putString("payAccount", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountNo"));
                b.putString("urgentFlag", intent.getStringExtra("urgentFlag"));
                b.putString("channelFlag", "4");
                b.putString("customerName", CodeTables.getExtra("customerNameCN"));
                b.putString("accountOpenBankName", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("branchName"));
                b.putString("accountOpenBank", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));
                b.putString("payRem", intent.getStringExtra("payRem"));
                b.putString("payUse", intent.getStringExtra("payUse"));
                // chargeFee now comes from the reply, not the form; if chargeFee or challenge is
                // missing, getString throws and the submit page is not opened.
                b.putString("chargeFee", jo.getString("chargeFee"));
                b.putString("challenge", jo.getString("challenge"));
                ActivityRouter.startActivityWithBundle(owner.activity, AgriculturalSubmitActivity.class, b);

            } catch (JSONException ex) {
                ex.printStackTrace();
                ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");
            }

        }
    }
}
