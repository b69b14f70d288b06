/*
 * Shows a code-sent toast and copies flowNo from the response into flowNoText. The toast is shown
 * before flowNo is read, so it still appears when flowNo is missing, and the JSONException is only
 * printed.
 */
package com.bridetor.nxybank.app.life.movie;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentSmsCodeCallback implements JsonCallback {
    final PaymentActivity activity;

    PaymentSmsCodeCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject object) {
        if (object != null) {
            try {
                ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
                activity.flowNoText.setText(object.getString("flowNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
