/*
 * Requests a dynamic code for a fee payment. It starts the button's countdown and gathers the
 * payer's account, name, amount, mobile number and opening branch. It posts them to
 * iosSendMessageCode.do and routes the reply to SendCodeResultHandler. Both the account number and
 * the branch are read at the shared CodeTables.count index, so they refer to whichever account
 * last set that index.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class SendCodeClickListener implements CodeClickListener {
	final FiniteTVFeeVarificationActivity activity;

	SendCodeClickListener(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The countdown starts before the request is sent, whatever the outcome of that request.
		activity.getCodeButton.startCountDown();
		Intent intent = activity.getIntent();
		List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
		args.add(new BasicNameValuePair("payAccount", AccountStore
				.getAccountNos().get(CodeTables.count).toString()));
		args.add(new BasicNameValuePair("payAccountName", CodeTables
				.getExtra("customerNameCN")));
		args.add(new BasicNameValuePair("payAmount", intent.getExtras()
				.getString("payAmount")));
		args.add(new BasicNameValuePair("mobileNo", CodeTables
				.getExtra("session_mobileNo")));
		args.add(new BasicNameValuePair("accountOpenBank", (String) AccountStore.getSignedAccounts().get(CodeTables.count).get("openBranch")));
		args.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager request = new HttpRequestManager();
		request.send(activity, "iosSendMessageCode.do", args);
		request.setResponseCallback(new SendCodeResultHandler(this));
	}
}
