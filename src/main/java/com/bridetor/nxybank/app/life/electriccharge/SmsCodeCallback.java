/*
 * Handles a code-sending reply for the payment screen by showing a fixed sent message and the
 * reply's flowNo; null replies are ignored.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class SmsCodeCallback implements JsonCallback {

    final ElectricChargePaymentActivity paymentActivity;

    SmsCodeCallback(ElectricChargePaymentActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                ToastUtils.showAltToast(paymentActivity, "验证码已发送至您的手机");
                // A missing flowNo raises JSONException after the toast has already shown; the
                // exception is only printed.
                paymentActivity.flowNoView.setText(json.getString("flowNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
