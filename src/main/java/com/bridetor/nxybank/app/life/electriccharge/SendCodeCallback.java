/*
 * Handles the reply to the dynamic-code request from SendCodeClickListener. It shows a toast with
 * the session mobile number the code went to and puts the reply's flowNo on the payment screen.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback implements JsonCallback {

    final SendCodeClickListener sendCodeListener;

        SendCodeCallback(SendCodeClickListener listener) {
        this.sendCodeListener = listener;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        if (json != null) {
            try {
                // The toast runs before flowNo is read, so a reply without flowNo still shows it;
                // the JSONException is only printed, and the flow number view keeps its old text.
                ToastUtils.showAltToast(
                        sendCodeListener.paymentActivity,
                        String.format("动态码已发送至手机%s",
                                CodeTables.getExtra("session_mobileNo")));
                sendCodeListener.paymentActivity.flowNoView.setText(json.getString("flowNo"));
                    } catch (JSONException e) {
                e.printStackTrace();
                    }
                }
        }

 }
