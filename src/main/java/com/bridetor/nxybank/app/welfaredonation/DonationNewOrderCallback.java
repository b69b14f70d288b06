/*
 * Turns the order response into the next step: it combines the receiving account name, account,
 * amount and open bank from the newer detail activity's intent with order and flowNo from the
 * response and the activity's signedData, tags the trade as welfare, and starts
 * QRcodeSubmitActivity with that bundle.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback invoked after the order request returns.
 */
class DonationNewOrderCallback implements JsonCallback {

    final WelfareDonationDetailOkNewActivity activity;

    DonationNewOrderCallback(WelfareDonationDetailOkNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResponse) {
        Intent intent;
        // A null response ends here, with no toast and no navigation.
        if (jsonResponse == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // Extras missing from the intent are copied into the bundle as null.
            intent = activity.getIntent();
            bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
            bundle.putString("recAccount", intent.getStringExtra("recAccount"));
            bundle.putString("payAmount", intent.getStringExtra("payAmount"));
            bundle.putString("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank"));
            // If order or flowNo is missing, getString throws; the catch prints the trace, shows a
            // toast, and no screen is started.
            AppLog.info("qgy", "order" + jsonResponse.getString("order"));
            bundle.putString("order", jsonResponse.getString("order"));
            bundle.putString("signSrcDataName", activity.signedData);
            bundle.putString("flowNo", jsonResponse.getString("flowNo"));
            bundle.putString("tradeType", "welfare");
            ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
