/*
 * Requests an SMS verification code for the tuition payment. On click it starts the button
 * countdown, then posts the payment details to iosSendMessageCode.do. These are the account at the
 * shared CodeTables.count index, the customer name and mobile number from CodeTables extras, the
 * amount from the launching intent and the account's branch. SendCodeCallback handles the reply.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SendCodeClickListener implements CodeClickListener {

	final TuitionVarificationActivity activity;

	SendCodeClickListener(TuitionVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取验证码
		activity.getCodeButton.startCountdown();
		activity.intent = activity.getIntent();
		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		paras.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim()));
		paras.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
		// payAmount is the extra that ChargeStep1Callback or NewChargeStep1Callback put into the
		// launching bundle. If the intent has no extras, this line throws.
		paras.add(new BasicNameValuePair("payAmount", activity.intent.getExtras().getString("payAmount")));
		paras.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		// The signed-accounts entry at CodeTables.count must be a Map holding openBranch, as in
		// the charge listeners.
		paras.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
		paras.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager req = new HttpRequestManager();
		req.send(activity, "iosSendMessageCode.do", paras);
		req.setResponseCallback(new SendCodeCallback(this));
	}
}
