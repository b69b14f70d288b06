/*
 * Handles a verification code reply: a non-null reply shows a fixed toast and puts its flowNo into
 * the activity's flowNoView.
 */
package com.bridetor.nxybank.app.pay;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 验证码发送回调
 *
 */
class VerifyCodeSentCallback implements JsonCallback {
    final InnerTransferSubmitActivity activity;

    VerifyCodeSentCallback(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jobject) {
        if (jobject != null) {
            try {
                ToastUtils.showAltToast(activity, "验证码已发送至您的手机");
                // If flowNo is missing, this line throws after the toast is shown; the exception
                // is only logged.
                activity.flowNoView.setText(jobject.getString("flowNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
