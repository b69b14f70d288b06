/*
 * Get-code handler on the submit screen. It starts the button's countdown, then posts an SMS-code
 * request to iosSendMessageCode.do. The request is built from the intent's transfer details, the
 * session mobile number and the signed account at CodeTables.count, and
 * SubmitSendSmsResponseListener handles the reply.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SubmitSmsCodeClickListener implements CodeClickListener {
	// 获取短信验证码

	final InnerTransferSubmitActivity activity;

	SubmitSmsCodeClickListener(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The countdown starts before the request is built or sent.
		activity.getCodeButton.startCountdown();
		Intent intent = activity.getIntent();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// payAccount and payAmount are read through getExtras, which needs the intent to carry a
		// bundle; the other fields use getStringExtra.
		nameValuePairs.add(new BasicNameValuePair("payAccount",
				intent.getExtras().getString("payAccount")));
		// payAccountName is the accountName of the same signed account entry.
		nameValuePairs
				.add(new BasicNameValuePair("payAccountName",
						(String) AccountStore.getSignedAccounts()
								.get(CodeTables.count).get("accountName")));
		nameValuePairs.add(new BasicNameValuePair("payAmount", intent.getExtras().getString("payAmount")));
		nameValuePairs.add(new BasicNameValuePair("recAccount",
				intent.getStringExtra("recAccount")));
		nameValuePairs.add(new BasicNameValuePair("recAccountName",
				intent.getStringExtra("recAccountName")));
		nameValuePairs.add(new BasicNameValuePair("payRem",
				intent.getStringExtra("payRem")));
		nameValuePairs.add(new BasicNameValuePair("payUse",
				intent.getStringExtra("payUse")));
		// mobileNo comes from the session extra, not from the intent's phoneNo.
		nameValuePairs.add(new BasicNameValuePair("mobileNo", CodeTables
				.getExtra("session_mobileNo")));
		nameValuePairs.add(new BasicNameValuePair("accountOpenBank", 
				(String) AccountStore.getSignedAccounts()
						.get(CodeTables.count).get("openBranch")));
		nameValuePairs.add(new BasicNameValuePair("tranType", "0"));

		HttpRequestManager requestManger = new HttpRequestManager();
		requestManger.send(activity, "iosSendMessageCode.do", nameValuePairs);
		requestManger
				.setResponseCallback(new SubmitSendSmsResponseListener(this));

	}
}
