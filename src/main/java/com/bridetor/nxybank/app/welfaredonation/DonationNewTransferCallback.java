/*
 * Handles the inner transfer submit response by copying recipient name, account, amount, purpose
 * and remark from the newer detail activity's intent and adding challenge, receiving bank and
 * totalNo from the response. It then starts WelfareDonationPaymentActivity with them.
 */
package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DonationNewTransferCallback implements JsonCallback {

    /**
     * This is the submit listener that created this callback; its activity supplies the intent and
     * the context for navigation and toasts.
     */
    final DonationNewSubmitClickListener clickListener;

    DonationNewTransferCallback(DonationNewSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJsonReceived(JSONObject jsonResponse) {
        Intent intent;
        // A null response ends here, with no screen change and no toast.
        if (jsonResponse == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            intent = clickListener.activity.getIntent();
            bundle.putString("recAccountName", intent.getStringExtra("recAccountName"));
            bundle.putString("recAccount", intent.getStringExtra("recAccount"));
            bundle.putString("payAmount", intent.getStringExtra("payAmount"));
            bundle.putString("payUse", intent.getStringExtra("payUse"));
            bundle.putString("payRem", intent.getStringExtra("payRem"));
            // If challenge, recAccountOpenBank or totalNo is missing, getString throws; the trace
            // is printed, a short toast is shown, and no screen starts.
            bundle.putString("challenge", jsonResponse.getString("challenge"));
            bundle.putString("recAccountOpenBank", jsonResponse.getString("recAccountOpenBank"));
            bundle.putString("totalNo", jsonResponse.getString("totalNo"));
            ActivityRouter.startActivityWithBundle(clickListener.activity, WelfareDonationPaymentActivity.class, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(clickListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
