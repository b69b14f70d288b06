/*
 * Handles the reply to the dynamic code request: it toasts the session mobile number and shows the
 * returned flow number in the activity's flowNoView.
 */
package com.bridetor.nxybank.app.pay;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

/**
 * 发送验证码结果处理
 */
class SendVerifyCodeResultCallback implements JsonCallback {
    final SendVerifyCodeClickListener parent;

    SendVerifyCodeResultCallback(SendVerifyCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onJsonReceived(JSONObject jobject) {
        if (jobject != null) {
            try {
                ToastUtils.showAltToast(parent.activity, String.format(
                        "动态码已发送至手机%s",
                        CodeTables.getExtra("session_mobileNo")));
                // If flowNo is missing, the toast has already been shown when this line throws;
                // the exception is only logged.
                parent.activity.flowNoView.setText(jobject.getString("flowNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
