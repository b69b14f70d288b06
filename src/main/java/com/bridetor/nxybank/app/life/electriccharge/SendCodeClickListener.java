/*
 * Requests a dynamic payment code. It starts the button countdown, then posts account, account
 * name, bank, the session mobile number and the amount from the intent extras to
 * iosSendMessageCode.do. SendCodeCallback handles the reply.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SendCodeClickListener implements View.OnClickListener {

    final ElectricChargePaymentActivity paymentActivity;

    SendCodeClickListener(ElectricChargePaymentActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The countdown starts before the extras check, so it runs even when no extras exist and
        // no request is sent.
        paymentActivity.getCodeButton.startCountdown();

        Bundle bundle = paymentActivity.getIntent().getExtras();
        if (bundle != null) {
            //获取动态密码
            List params = new ArrayList();
            // Extras keys differ from parameter keys: payAccount comes from accountNo, and
            // payAmount comes from payMoney.
            params.add(new BasicNameValuePair("payAccount",
                                              bundle.getString("accountNo")));
            params.add(new BasicNameValuePair("accountName",
                                              bundle.getString("accountName")));
            params.add(new BasicNameValuePair("openBank",
                                              bundle.getString("openBank")));
            params.add(new BasicNameValuePair("mobileNo",
                                              CodeTables.getExtra("session_mobileNo")));
            params.add(new BasicNameValuePair("payAmount",
                                              bundle.getString("payMoney")));
            HttpRequestManager request = new HttpRequestManager();
            request.send(paymentActivity, "iosSendMessageCode.do",
                         params);
            request.setResponseCallback(new SendCodeCallback(this));
        }
    }

}
