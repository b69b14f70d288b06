/*
 * Builds the parameters for the first step of a phone top-up charge and posts them to
 * iosFeeChargeStep1.do. The values come from the activity's fields and from the extras of its
 * starting intent. The reply goes to a ChargeResultHandler, which holds this listener and reads
 * the same activity back through its activity field.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.os.Bundle;
import android.view.View;

import com.common.base.AppConfig;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SubmitClickListener implements View.OnClickListener {

    final MobilePaymentSecondActivity activity;

    SubmitClickListener(MobilePaymentSecondActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Only accountNo is read from these extras; if the intent carries none, getExtras returns
        // null and the getString below throws.
        Bundle bd = activity.getIntent().getExtras();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String branchId = AppConfig.getAppId();
        // Only the first four characters of the app id are sent, so an id shorter than four
        // characters throws StringIndexOutOfBoundsException.
        params.add(new BasicNameValuePair("branchId", branchId
                .substring(0, 4)));
        params.add(new BasicNameValuePair("feeCode", "100010"));
        params.add(new BasicNameValuePair("feeNo",
                activity.mobileNumberView.getText().toString()));

        // msgValue is sent twice, once as backup1 and once under its own name.
        params.add(new BasicNameValuePair("backup1", activity.msgValue));
        params.add(new BasicNameValuePair("registMedium", activity.registMedium));
        params.add(new BasicNameValuePair("payAccount",
                bd.getString("accountNo")));
        params.add(new BasicNameValuePair("customerName", activity.customerName));
        params.add(new BasicNameValuePair("payAmount",
                activity.payMoney.replace("元", "").trim()));
        // The log shows the amount from payMoneyView, not the payMoney field that is sent.
        AppLog.info("devtag", "提交结果payAmount : " + activity.payMoneyView.getText().toString().replace("元", "").trim());
        params.add(new BasicNameValuePair("currencyType", activity.currencyType));
        params.add(new BasicNameValuePair("msgDesc", activity.msgDesc));
        params.add(new BasicNameValuePair("msgValue", activity.msgValue));
        HttpRequestManager req = new HttpRequestManager();
        req.send(activity, "iosFeeChargeStep1.do", params);
        // ChargeResultHandler receives the reply and builds the result screen from this listener's
        // activity.
        req.setResponseCallback(new ChargeResultHandler(this));
    }
}
