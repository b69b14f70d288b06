/*
 * Handles the SMS code request response for the listener's activity. It shows a toast with the
 * mobile number from the CodeTables extras and writes the returned flowNo into flowNoText.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback implements JsonCallback {
    final QqVarificationGetCodeListener owner;

    SmsCodeCallback(QqVarificationGetCodeListener listener) {
        owner = listener;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response != null) {
            try {
                ToastUtils.showAltToast(owner.activity,
                        String.format("动态码已发送至手机%s", CodeTables.getExtra("session_mobileNo")));
                // A missing flowNo throws only after the toast has shown, so flowNoText keeps its
                // old text.
                owner.activity.flowNoText.setText(response.getString("flowNo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
