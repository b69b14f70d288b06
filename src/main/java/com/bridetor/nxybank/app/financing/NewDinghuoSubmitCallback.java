/*
 * Handles the dinghuo submit reply for FinancingTransitorilyLonginquityErNewActivity. On ec "0" it
 * saves order and flowNo in CodeTables and rebuilds the activity's savedState bundle from the
 * reply, the activity's fields and the launching Intent. It then opens QRcodeSubmitActivity with
 * that bundle; other ec values open no screen. Parsing failures show a toast.
 */
package com.bridetor.nxybank.app.financing;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class NewDinghuoSubmitCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErNewActivity activity;

    NewDinghuoSubmitCallback(FinancingTransitorilyLonginquityErNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            try {
                // Logs the full reply under tag qgy before parsing.
                AppLog.info("qgy", jsonObject.toString());
                // toString on the raw value lets either the string "0" or the number 0 pass the
                // check; an absent ec throws JSONException.
                ec = jsonObject.get("ec").toString();
                if ("0".equals(ec)) {
                    // Order and flowNo are read here first, so if either is missing the exception
                    // fires before savedState is replaced and the earlier bundle survives.
                    CodeTables.putExtra("order", jsonObject.getString("order"));
                    CodeTables.putExtra("flowNo", jsonObject.getString("flowNo"));
                    // savedState is reassigned on every successful reply, and the QR screen
                    // receives this same object.
                    activity.savedState = new Bundle();
                    // subAccountNo, fixedBalance, operationType and payAmount are forwarded from
                    // the Intent that started the activity; absent extras become null entries.
                    Intent intent = activity.getIntent();
                    activity.savedState.putString("order", jsonObject.getString("order"));
                    // 待签名业务数据原文
                    activity.savedState.putString("signSrcDataName", activity.signedData);
                    // 流水号
                    activity.savedState.putString("flowNo", jsonObject.getString("flowNo"));

                    activity.savedState.putString("challenge", activity.challenge);
                    System.out.println("challenge:" + activity.challenge);
                    // 子账号
                    activity.savedState.putString("subAccountNo", intent.getStringExtra("subAccountNo"));
                    // outAccount goes out as fixedAccountNo and inAccount as currentAccountNo.
                    activity.savedState.putString("fixedAccountNo", activity.outAccount);
                    activity.savedState.putString("currentAccountNo", activity.inAccount);
                    // 金额
                    activity.savedState.putString("transferAmt", activity.amount);
                    activity.savedState.putString("currencyType", activity.currencyType);
                    activity.savedState.putString("fixedBalance", intent.getStringExtra("fixedBalance"));
                    activity.savedState.putString("operationType", intent.getStringExtra("operationType"));
                    activity.savedState.putString("payAmount", intent.getStringExtra("payAmount"));
                    // mode is stored under the key flag as a short, so readers must use getShort.
                    activity.savedState.putShort("flag", activity.mode);
                    // true 信息获取成功
                    activity.savedState.putBoolean("isFlag", true);

                    activity.savedState.putString("transferAmt", activity.amount);
                    activity.savedState.putString("currentAccountNo", activity.outAccount);
                    activity.savedState.putString("tradeType", "dinghuo");
                    ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, activity.savedState);
                } else {
                    em = jsonObject.get("em").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.mode);
                    bundle.putBoolean("isFlag", false);
                    bundle.putString("ec", ec);
                    bundle.putString("em", em);
                }
            } catch (JSONException e) {
                // Any missing key, including em on the failure path, ends here with a short toast.
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }

    }

}
