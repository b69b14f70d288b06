/*
 * Turns the interest-transfer reply for FinancingTransitorilyLonginquityErActivity into the bundle
 * shown by FinancingTransitorilyLonginquityOkActivity. Success (ec "000000") adds the amount, the
 * last four account characters, the formatted rate and the interest dates. It also adds the saving
 * period from the launching Intent and the activity's autoSavingFlag. Any other ec sends ec and em
 * with isFlag false, and either way the same result screen opens.
 */
package com.bridetor.nxybank.app.financing;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SavingInterestCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    SavingInterestCallback(FinancingTransitorilyLonginquityErActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            try {
                // An absent ec, or any absent success key, throws JSONException and leads to the
                // toast instead of the result screen.
                ec = jsonObject.get("ec").toString();
                if ("000000".equals(ec)) {
                    String transferAmt = jsonObject.get("transferAmt").toString();
                    String signInfo = jsonObject.get("accountNo").toString();
                    String interestBeginDate = jsonObject.get("interestBeginDate").toString();
                    String interestEndDate = jsonObject.get("interestEndDate").toString();
                    String interestRate = jsonObject.get("interestRate").toString();
                    // 得到调用本Activity的Intent
                    Intent intent = activity.getIntent();
                    Bundle bundle = new Bundle();
                    // e.g. rate "1.75" is stored as "1.75%" and "2" as "2.0%"; non-numeric text
                    // throws NumberFormatException, which the catch below does not cover.
                    bundle.putString("interestRate", Double.parseDouble(interestRate) + "%");
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", true);
                    bundle.putString("transferAmt", transferAmt);
                    // Only the last four characters are kept, e.g. 6217000011112222 gives 2222;
                    // fewer than four characters makes substring throw outside the JSONException
                    // catch.
                    bundle.putString("currentAccountNo", signInfo
                            .substring(signInfo.length() - 4, signInfo.length()));
                    bundle.putString("interestBeginDate", interestBeginDate);
                    bundle.putString("interestEndDate", interestEndDate);
                    bundle.putString("interestRate", Double.parseDouble(interestRate) + "%");
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", true);
                    // getExtras returns null when the launching Intent carried no extras, which
                    // would throw NullPointerException here.
                    bundle.putString("savingPeriod", intent.getExtras().getString("savePeriodValue"));
                    bundle.putString("autoSavingFlag", activity.autoSavingFlag);
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                } else {
                    em = jsonObject.get("em").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", false);
                    bundle.putString("ec", ec);
                    bundle.putString("em", em);
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
