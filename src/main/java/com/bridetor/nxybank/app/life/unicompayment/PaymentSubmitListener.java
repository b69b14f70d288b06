package com.bridetor.nxybank.app.life.unicompayment;

import android.os.Bundle;
import android.view.View;

import com.common.base.ActivityRouter;
import com.common.base.AppConfig;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The next button, the SMS way: step 1 for fee code 100020, then the SMS code and trade password
 * screen (UnicomPaymentThirdOKActivity).
 */
class PaymentSubmitListener implements View.OnClickListener {
    final UnicomPaymentSecondActivity activity;

    PaymentSubmitListener(UnicomPaymentSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String payAmount = activity.payMoneyView.getText().toString().replace("元", "").trim();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("branchId", AppConfig.getAppId().substring(0, 4)));
        params.add(new BasicNameValuePair("feeCode", "100020"));
        params.add(new BasicNameValuePair("feeNo", activity.mobileNumberView.getText().toString()));
        params.add(new BasicNameValuePair("backup1", activity.msgValue));
        params.add(new BasicNameValuePair("registMedium", activity.registMedium));
        params.add(new BasicNameValuePair("payAccount", activity.accountNo));
        params.add(new BasicNameValuePair("customerName", activity.accountNameView.getText().toString()));
        params.add(new BasicNameValuePair("payAmount", payAmount));
        params.add(new BasicNameValuePair("currencyType", activity.currencyType));
        params.add(new BasicNameValuePair("msgDesc", activity.msgDesc));
        params.add(new BasicNameValuePair("msgValue", activity.msgValue));
        HttpRequestManager request = new HttpRequestManager();
        request.send(activity, "iosFeeChargeStep1.do", params);
        request.setResponseCallback(new JsonCallback() {
            @Override
            public void onJsonReceived(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("challenge", jsonObject.getString("challenge"));
                    bundle.putString("accountNo", activity.accountNo);
                    bundle.putString("accountName", activity.accountNameView.getText().toString());
                    bundle.putString("openBank", activity.openBank);
                    bundle.putString("payMoney", payAmount);
                    bundle.putString("mobileNumber", activity.mobileNumberView.getText().toString());
                    ActivityRouter.startActivityWithBundle(activity, UnicomPaymentThirdOKActivity.class, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
                }
            }
        });
    }
}
