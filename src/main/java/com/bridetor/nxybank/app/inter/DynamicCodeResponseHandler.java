/*
 * Handles a dynamic-code resend reply by showing a toast that names the session mobile number and
 * putting the reply's flowNo into flowNoView; a null reply does nothing.
 */
package com.bridetor.nxybank.app.inter;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

/**
 * 动态码重发请求响应回调
 *
 */
class DynamicCodeResponseHandler implements JsonCallback {

    final InterSubmitActivity activity;

    DynamicCodeResponseHandler(InterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                ToastUtils.showAltToast(activity, String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
                activity.flowNoView.setText(json.getString("flowNo"));
            } catch (JSONException e) {
                // The toast has already been shown when a missing flowNo lands here, so only the
                // flow number stays unchanged.
                e.printStackTrace();
            }
        }
    }

}
