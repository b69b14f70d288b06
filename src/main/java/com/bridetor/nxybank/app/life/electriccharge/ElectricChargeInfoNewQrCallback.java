/*
 * Handles the server reply for the QR-code payment path of the newer info screen. On a non-null
 * reply it stores order and flowNo in CodeTables, builds a bundle from those values plus the
 * activity's sign data, account number and message values, and opens QRcodeSubmitActivity. A null
 * reply is dropped with no message.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@类命名：ElectricChargeInfoNewQrCallback
 */

class ElectricChargeInfoNewQrCallback implements JsonCallback {
    final ElectricChargeInfoNewActivity activity;

    ElectricChargeInfoNewQrCallback(ElectricChargeInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject ret) {
        if (ret != null) {
            try {
                // getString throws JSONException for a missing key; if order is absent nothing is
                // stored, and if only flowNo is absent order is already stored, but either way no
                // screen opens and the catch shows a toast.
                CodeTables.putExtra("order", ret.getString("order"));
                CodeTables.putExtra("flowNo", ret.getString("flowNo"));
                Bundle bundle = new Bundle();
                bundle.putString("order", ret.getString("order"));
                bundle.putString("signSrcDataName", activity.signData);
                bundle.putString("accountNo", activity.accountNo);
                bundle.putString("flowNo", ret.getString("flowNo"));
                // tradeType is the fixed literal electric for this screen.
                bundle.putString("tradeType", "electric");
                bundle.putStringArray("msgValues", activity.msgValues);
                ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
