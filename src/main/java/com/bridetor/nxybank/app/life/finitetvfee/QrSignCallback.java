/*
 * Handles the reply when signing goes through a QR code. It saves the reply's order and flowNo
 * fields in CodeTables and opens QRcodeSubmitActivity. That screen receives the same two values
 * plus the activity's signData and payAmount and a tradeType of finitetv.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

class QrSignCallback implements JsonCallback {
    final FiniteTVFeePaymentInformationActivity activity;

    QrSignCallback(FiniteTVFeePaymentInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {
        if (jsonResult != null) {
            try {
                // If flowNo is missing, order is already saved in CodeTables when getString
                // throws. In that case no screen opens and the catch shows a support toast
                // instead.
                CodeTables.putExtra("order",
                        jsonResult.getString("order"));
                CodeTables.putExtra("flowNo",
                        jsonResult.getString("flowNo"));
                Bundle bundle = new Bundle();
                bundle.putString("order",
                        jsonResult.getString("order"));
                bundle.putString("signSrcDataName", this.activity.signData);
                bundle.putString("flowNo",
                        jsonResult.getString("flowNo"));
                bundle.putString("tradeType", "finitetv");
                bundle.putString("payAmount", this.activity.payAmount);
                ActivityRouter.startActivityWithBundle(
                        this.activity, QRcodeSubmitActivity.class,
                        bundle);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(
                        this.activity, "后台数据解析，请联系服务器客服！");
            }
        }

    }
}
