/*
 * Handles the reply to the first payment step sent by PaymentStepOneClickListener. It stores the
 * reply's challenge field on the payment information activity as pendingText. It then opens the
 * verification screen, passing along the payAmount extra from that activity's intent.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentStepOneCallback implements JsonCallback {
    final PaymentStepOneClickListener stepOneListener;

    PaymentStepOneCallback(
            PaymentStepOneClickListener stepOneListener) {
        this.stepOneListener = stepOneListener;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResult) {

        if (jsonResult != null) {
            try {
                // If challenge is missing, getString throws before pendingText changes or any
                // screen opens. The catch then shows a toast asking the user to contact the
                // server's support.
                this.stepOneListener.activity.pendingText = jsonResult
                        .getString("challenge");
                Bundle bundle = new Bundle();
                bundle.putString("payAmount",
                        this.stepOneListener.activity.intent
                                .getStringExtra("payAmount")
                );
                ActivityRouter
                        .startActivityWithBundle(
                                this.stepOneListener.activity,
                                FiniteTVFeeVarificationActivity.class,
                                bundle);

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(
                        this.stepOneListener.activity,
                        "后台数据解析，请联系服务器客服！");
            }
        }

    }
}
