/*
 * Handles the server's reply to the final payment submission. It first re-enables the submit
 * button, then checks the result code held under "ec" in CodeTables. On "000000" or "0" it copies
 * the reply fields and two extras of the current intent into a Bundle and opens the result screen.
 * Any other code opens the failure screen instead.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class FeeSubmitCallback implements JsonCallback {
    final UnicomPaymentConfirmClickListener owner;

    FeeSubmitCallback(UnicomPaymentConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        // This runs before any check, so the button is usable again after success, failure and
        // parse errors alike.
        owner.activity.submitButton.setEnabled(true);
        try {
            if (CodeTables.getExtra("ec").equals("000000") || CodeTables.getExtra("ec").equals("0")) {
                // With a success code but a null reply, nothing is opened and no message is shown.
                if (null != jsonObject) {

                    Intent intent = owner.activity.getIntent();

                    Bundle bundle = new Bundle();
                    // flowNo comes from the text of the activity's currencyType view, not from the
                    // reply.
                    bundle.putString("flowNo", owner.activity.currencyType.getText().toString());
                    bundle.putString("feeCode", jsonObject.getString("feeCode"));
                    bundle.putString("feeNo", jsonObject.getString("feeNo"));
                    bundle.putString("payAccount", jsonObject.getString("payAccount"));
                    bundle.putString("customerName", jsonObject.getString("customerName"));
                    bundle.putString("payAmount", jsonObject.getString("payAmount"));
                    bundle.putString("msgDesc", jsonObject.getString("msgDesc"));
                    bundle.putString("msgValue", jsonObject.getString("msgValue"));
                    bundle.putString("mobileNumber", intent.getStringExtra("mobileNumber"));
                    bundle.putString("mobileBlance", intent.getStringExtra("mobileBlance"));
                    AppLog.info("lhx", "提交结果flowNo : " + owner.activity.currencyType.getText().toString());
                    AppLog.info("lhx", "提交结果flowNo : " + intent.getStringExtra("mobileNumber"));
                    ActivityRouter.startActivityWithBundle(owner.activity,
                            UnicomPaymentResultActivity.class, bundle);
                }
            } else {
                // The failure screen is opened without a Bundle, so no reply data reaches it.
                ActivityRouter.startActivityFromContext(owner.activity, UnicomPaymentFailActivity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(owner.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
