/*
 * Handles the JSON reply to the first charge step by opening MobilePaymentThirdOKActivity with the
 * challenge plus payer, phone and amount details. It reaches the submitting activity through the
 * SubmitClickListener that created it. The challenge is stored in the activity's reserved field
 * before it is copied into the Bundle.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeResultHandler implements JsonCallback {

    final SubmitClickListener submitListener;

    ChargeResultHandler(SubmitClickListener l) {
        submitListener = l;
    }

    @Override
    public void onJsonReceived(JSONObject obj) {
        // A null reply is ignored: no screen opens and no toast appears.
        if (null != obj) {
            try {
                submitListener.activity.reserved = obj.getString("challenge");
                Bundle bd = new Bundle();
                bd.putString("challenge", submitListener.activity.reserved);
                bd.putString("accountNo", submitListener.activity.accountNo);
                // accountName and customerName both carry the activity's customerName.
                bd.putString("accountName", submitListener.activity.customerName);
                bd.putString("customerName", submitListener.activity.customerName);
                bd.putString("openBank", submitListener.activity.openBank);
                bd.putString("payMoney", submitListener.activity.payMoney);
                bd.putString("mobileNumber",
                        submitListener.activity.mobileNumberView.getText().toString());
                // mobileBlance carries the phone's balance before the payment: msgValue's third
                // part (号码|户名|话费余额); the result screen adds the amount to it.
                bd.putString(
                        "mobileBlance",
                        submitListener.activity.msgValue.split("\\|")[2]);
                // The Bundle goes to the result screen, which is started on top of the submitting
                // activity.
                ActivityRouter.startActivityWithBundle(submitListener.activity, MobilePaymentThirdOKActivity.class, bd);
            } catch (JSONException e) {
                // A reply without a challenge string lands here, so the user sees a toast and
                // stays on the current screen.
                e.printStackTrace();
                ToastUtils.showShortToast(submitListener.activity,
                        "后台数据解析，请联系服务器客服！");
            }
        }

    }
}
