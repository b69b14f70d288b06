/*
 * Reports the transfer result for FinancingTransitorilyLonginquityErActivity by opening
 * FinancingTransitorilyLonginquityOkActivity. On ec "000000" it passes isFlag true with the amount
 * and the account's last four characters; otherwise it passes isFlag false with ec and em.
 */
package com.bridetor.nxybank.app.financing;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as TransferResultCallback2, but it logs the response's ec and keeps the amount and
 * account in locals.
 */
class TransferResultLogCallback implements JsonCallback {
    final FinancingTransitorilyLonginquityErActivity activity;

    TransferResultLogCallback(FinancingTransitorilyLonginquityErActivity activityDeposit) {
        this.activity = activityDeposit;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        String ec;
        String em;
        if (jsonObject != null) {
            // Only the ec is logged before parsing.
            AppLog.info("qgy", jsonObject.optString("ec"));
            try {
                // optString above never throws, but get here throws JSONException when ec is
                // absent, sending control to the toast.
                ec = jsonObject.get("ec").toString();
                if ("000000".equals(ec)) {
                    // Both values stay local, so the activity's signSrcData and signInfo are left
                    // as they were.
                    String signSrcData = jsonObject.get("transferAmt").toString();
                    String signInfo = jsonObject.get("currentAccountNo").toString();
                    Bundle bundle = new Bundle();
                    bundle.putShort("flag", activity.flag);
                    bundle.putBoolean("isFlag", true);
                    bundle.putString("transferAmt", signSrcData);
                    // e.g. 6222000011223344 becomes 3344; fewer than four characters makes
                    // substring throw StringIndexOutOfBoundsException, which the JSONException
                    // catch does not handle.
                    bundle.putString("currentAccountNo", signInfo
                            .substring(signInfo.length() - 4, signInfo.length()));
                    ActivityRouter.startActivityWithBundle(activity, FinancingTransitorilyLonginquityOkActivity.class, bundle);
                } else {
                    // On the failure path em must be present too, or the catch shows a toast
                    // instead of the result screen.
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
