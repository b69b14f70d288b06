package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new-V盾 twin of QrSignCallback: opens QRcodeSubmitActivity with order, flowNo, the signed
 * text and the amount.
 */
class FiniteTVFeeQrCodeCallback implements JsonCallback {
    final FiniteTVFeePaymentInformationNewActivity activity;

    FiniteTVFeeQrCodeCallback(FiniteTVFeePaymentInformationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {
        if (jsonResult != null) {
            try {
                CodeTables.putExtra("order", jsonResult.getString("order"));
                CodeTables.putExtra("flowNo", jsonResult.getString("flowNo"));
                Bundle bundle = new Bundle();
                bundle.putString("order", jsonResult.getString("order"));
                bundle.putString("signSrcDataName", activity.signData);
                bundle.putString("flowNo", jsonResult.getString("flowNo"));
                bundle.putString("tradeType", "finitetv");
                bundle.putString("payAmount", activity.payAmount);
                ActivityRouter.startActivityWithBundle(activity, QRcodeSubmitActivity.class, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
