package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens QRcodeSubmitActivity ("unicom") with the QR code's order and flowNo and the signed text.
 */
class UnicomPaymentNewQrcodeCallback implements JsonCallback {
    final UnicomPaymentSecondNewActivity activity;

    UnicomPaymentNewQrcodeCallback(UnicomPaymentSecondNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            CodeTables.putExtra("order", jsonObject.getString("order"));
            CodeTables.putExtra("flowNo", jsonObject.getString("flowNo"));
            Bundle bundle = new Bundle();
            bundle.putString("order", jsonObject.getString("order"));
            bundle.putString("flowNo", jsonObject.getString("flowNo"));
            bundle.putString("signSrcDataName", activity.signData);
            bundle.putString("tradeType", "unicom");
            bundle.putString("payAmount", activity.payMoneyView.getText().toString());
            bundle.putString("mobileNumber", activity.mobileNumberView.getText().toString());
            ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
