/*
 * Handles the final transfer confirmation click. It requires a transaction password, validates the
 * dynamic password with InputValidator rule 4, then posts the transfer details carried in this
 * page's intent, together with both passwords, to iosExternalTransferConfrim.do.
 * ConfirmResponseHandler receives the reply and opens the success page.
 */
package com.bridetor.nxybank.app.inter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.view.ToastUtils;

/**
 * 转账确认提交按钮点击监听器
 *
 */
class ConfirmSubmitListener implements OnClickListener {
    final InterSubmitActivity activity;

    ConfirmSubmitListener(InterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HttpRequestManager requestManager;
        // An empty transaction password is checked first and moves focus to that field, so the
        // dynamic password is only validated once a transaction password is present.
        if ("".equals(activity.confirmCodeInput.getText().toString())) {
        	activity.confirmCodeInput.requestFocus();
            ToastUtils.showShortToast(activity, "请输入交易密码！");
        } else if (InputValidator.validateInput(activity, activity.dynamicPassInput, 4)) {
            Intent intent = activity.getIntent();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
            nameValuePairs.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payAmount")));
            // "0000" is what TransferResponseHandler stores when the phone field was left empty,
            // so phoneNo is sent only when a number was entered.
            if(!intent.getStringExtra("phoneNo").equals("0000")){
            	nameValuePairs.add(new BasicNameValuePair("phoneNo", intent.getStringExtra("phoneNo")));
            }
            nameValuePairs.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
            nameValuePairs.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
            nameValuePairs.add(new BasicNameValuePair("recAccountOpenBank", intent.getStringExtra("recAccountOpenBank")));
            nameValuePairs.add(new BasicNameValuePair("unionBankNo",intent.getStringExtra("unionBankNo")));
            nameValuePairs.add(new BasicNameValuePair("payAccount", intent.getStringExtra("payAccount")));
            nameValuePairs.add(new BasicNameValuePair("urgentFlag", intent.getStringExtra("urgentFlag")));
            nameValuePairs.add(new BasicNameValuePair("channelFlag", intent.getStringExtra("channelFlag")));
            nameValuePairs.add(new BasicNameValuePair("customerName", intent.getStringExtra("customerName")));
            nameValuePairs.add(new BasicNameValuePair("accountOpenBankName", intent.getStringExtra("accountOpenBankName")));
            nameValuePairs.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("accountOpenBank")));
            nameValuePairs.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
            nameValuePairs.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
            nameValuePairs.add(new BasicNameValuePair("chargeFee", intent.getStringExtra("chargeFee")));
            // The dynamic password is sent as typed, while the transaction password is taken from
            // the widget's getOutput1 rather than from its displayed text.
            nameValuePairs.add(new BasicNameValuePair("dynamicPass1", activity.dynamicPassInput.getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("confirmCode", activity.confirmCodeInput.getOutput1()));
            // A new request manager is built for each click, and its callback holds this listener
            // so the handler can reach the activity's intent.
            requestManager = new HttpRequestManager();
            requestManager.send(activity, "iosExternalTransferConfrim.do", nameValuePairs);
            requestManager.setResponseCallback(new ConfirmResponseHandler(this));
        }
    }
}
