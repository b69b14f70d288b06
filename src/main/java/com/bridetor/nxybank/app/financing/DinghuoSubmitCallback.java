/*
 * Handles the submit reply for the flow tagged dinghuo in
 * FinancingTransitorilyLonginquityErActivity. On ec "0" it records order and flowNo in CodeTables
 * and fills the activity's extras bundle from the reply, the activity's fields and the launching
 * Intent. It then opens QRcodeSubmitActivity with that bundle. For any other ec no screen is
 * opened, and a missing key shows a toast.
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

class DinghuoSubmitCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    DinghuoSubmitCallback(FinancingTransitorilyLonginquityErActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            try {
                // The whole reply is logged under tag qgy before any key is read.
                AppLog.info("qgy", jsonObject.toString());
                // get throws JSONException if ec is absent; toString turns a numeric 0 into "0",
                // so both a string and a number pass the check.
                ec = jsonObject.get("ec").toString();
                if ("0".equals(ec)) {
                    // These two values are also stored in CodeTables, outside the bundle, under
                    // the same keys the bundle uses below.
                    CodeTables.putExtra("order", jsonObject.getString("order"));
                    CodeTables.putExtra("flowNo", jsonObject.getString("flowNo"));
                    // A fresh Bundle replaces any earlier extras, so a previous submit's values do
                    // not carry over.
                    activity.extras = new Bundle();
                    // The Intent that launched the activity supplies subAccountNo, fixedBalance,
                    // operationType and payAmount; getStringExtra yields null for any that were
                    // not passed.
                    Intent intent = activity.getIntent();
                    activity.extras.putString("order", jsonObject.getString("order"));
                    //待签名业务数据原文
                    activity.extras.putString("signSrcDataName",
                            activity.signDataA);
                    //流水号
                    activity.extras.putString("flowNo",
                            jsonObject.getString("flowNo"));

                    activity.extras.putString("challenge", activity.challenge);
                    System.out.println("challenge:" + activity.challenge);
                    //子账号
                    activity.extras.putString("subAccountNo",
                            intent.getStringExtra("subAccountNo"));
                    // fixedAccountNo comes from the activity's currentAccountNo, and
                    // currentAccountNo from gotoAccountNo.
                    activity.extras.putString("fixedAccountNo",
                            activity.currentAccountNo);
                    activity.extras.putString("currentAccountNo",
                            activity.gotoAccountNo);
                    //金额
                    activity.extras.putString("transferAmt", activity.businessMoney);
                    activity.extras.putString("currencyType",
                            activity.currencyType);
                    activity.extras.putString("fixedBalance",
                            intent.getStringExtra("fixedBalance"));
                    activity.extras.putString("operationType",
                            intent.getStringExtra("operationType"));
                    activity.extras.putString("payAmount",
                            intent.getStringExtra("payAmount"));
                    activity.extras.putShort("flag", activity.flag);
                    //true 信息获取成功
                    activity.extras.putBoolean("isFlag", true);


                    activity.extras.putString("transferAmt",
                            activity.businessMoney);
                    activity.extras.putString("currentAccountNo",
                            activity.currentAccountNo);
                    activity.extras.putString("tradeType", "dinghuo");
                    ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, activity.extras);
                } else {
                    em = jsonObject.get("em").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", false);
                    bundle.putString("ec", ec);
                    bundle.putString("em", em);
                }
            } catch (JSONException e) {
                // Reached when ec, order, flowNo or em is missing. Order and flowNo are read
                // before extras is replaced, so a missing one leaves the previous extras
                // untouched.
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }


}
