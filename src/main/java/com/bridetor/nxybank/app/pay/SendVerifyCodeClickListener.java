/*
 * Click handler that requests an SMS dynamic code for an inner transfer. It starts the activity's
 * countdown button, then builds the request from the launching intent's extras, the signed account
 * selected by CodeTables.count and the session mobile number. It posts the request to
 * iosSendMessageCode.do and hands the reply to SendVerifyCodeResultCallback.
 */
package com.bridetor.nxybank.app.pay;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.app.inner.InnerTransferSubmitActivity;

/**
 * 发送动态码
 *
 */
class SendVerifyCodeClickListener implements CodeClickListener {
    final InnerTransferSubmitActivity activity;

    SendVerifyCodeClickListener(InnerTransferSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 倒计时按钮启动
        activity.getCodeButton.startCountdown();
        // The countdown is started before the request is built, so it runs whatever the reply
        // turns out to be.
        Intent intent = activity.getIntent();
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        // payAccount and payAmount are read through the extras bundle, which must exist; the other
        // intent fields come through getStringExtra and may be null.
        list.add(new BasicNameValuePair("payAccount", intent.getExtras()
                .getString("payAccount")));
        // The signed account list is indexed by CodeTables.count, and that entry must be a Map
        // holding accountName and openBranch.
        list.add(new BasicNameValuePair("payAccountName",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
                        .get("accountName")));
        list.add(new BasicNameValuePair("payAmount", intent.getExtras()
                .getString("payAmount")));
        list.add(new BasicNameValuePair("recAccount", intent
                .getStringExtra("recAccount")));
        list.add(new BasicNameValuePair("recAccountName", intent
                .getStringExtra("recAccountName")));
        list.add(new BasicNameValuePair("payRem", intent
                .getStringExtra("payRem")));
        list.add(new BasicNameValuePair("payUse", intent
                .getStringExtra("payUse")));
        list.add(new BasicNameValuePair("mobileNo", CodeTables
                .getExtra("session_mobileNo")));
        list.add(new BasicNameValuePair("accountOpenBank",
                (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
                        .get("openBranch")));
        // This listener always sends tranType as 0.
        list.add(new BasicNameValuePair("tranType", "0"));
        HttpRequestManager hrm = new HttpRequestManager();
        hrm.send(activity, "iosSendMessageCode.do", list);
        hrm.setResponseCallback(new SendVerifyCodeResultCallback(this));
    }
}
