/*
 * Requests an SMS verification code for the payment. It starts the button countdown and builds the
 * request from the launching intent's extras and the CodeTables.history entry at CodeTables.count.
 * It then posts the request to iosSendMessageCode.do and routes the reply to
 * PaymentSmsSentCallback.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.CodeClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PaymentSendSmsClick implements CodeClickListener {
	final PaymentActivity owner;

	PaymentSendSmsClick(PaymentActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The countdown starts before the request is built, so it runs even if building or sending
		// the request fails.
		owner.getCodeButton.startCountdown();
		Intent intent = owner.getIntent();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("payAccount", intent.getExtras()
				.getString("payAccount")));
		// The account name and opening branch come from the history entry at index
		// CodeTables.count, which must be a valid index into CodeTables.history.
		pairs.add(new BasicNameValuePair("payAccountName",
				CodeTables.history.get(CodeTables.count).get("accountName")));
		pairs.add(new BasicNameValuePair("payAmount", intent.getExtras()
				.getString("payAmount")));
		pairs.add(new BasicNameValuePair("mobileNo", intent.getExtras()
				.getString("confirmPhoneNo")));
		pairs.add(new BasicNameValuePair("accountOpenBank",
				CodeTables.history.get(CodeTables.count).get("openBranch")));
		// tranType is fixed at "0" for this request.
		pairs.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(owner, "iosSendMessageCode.do", pairs);
		requestManager
				.setResponseCallback(new PaymentSmsSentCallback(this));
	}
}
