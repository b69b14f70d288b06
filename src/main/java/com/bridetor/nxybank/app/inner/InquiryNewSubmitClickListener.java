/*
 * Confirm-button handler on the inquiry screen. It builds the inner-transfer submit request from
 * the intent's transfer details and the selected signed account, posts it to
 * iosInnerTransferSubmit.do, and hands the reply to InquiryNewSubmitResponseListener. Every
 * account field reads position CodeTables.count in AccountStore's lists, so that index must point
 * at the chosen payer account.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class InquiryNewSubmitClickListener implements View.OnClickListener {
	// 点击确定按钮
	final InnerTransferInquiryActivity activity;

	InquiryNewSubmitClickListener(InnerTransferInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("recAccount", intent
				.getStringExtra("recAccount")));
		params.add(new BasicNameValuePair("recAccountName", intent
				.getStringExtra("recAccountName")));
		params.add(new BasicNameValuePair("payAmount", MoneyFormatter
				.stripCommas(intent.getStringExtra("payAmount"))));
		// recAccountOpenBank and accountOpenBank both take the payer account's openBranch value.
		params.add(new BasicNameValuePair("recAccountOpenBank",
				(String) AccountStore.getSignedAccounts()
						.get(CodeTables.count).get("openBranch")));
		params.add(new BasicNameValuePair("payAccount", AccountStore
				.getAccountNos().get(CodeTables.count).toString()));
		params.add(new BasicNameValuePair("payRem", intent
				.getStringExtra("payRem")));
		params.add(new BasicNameValuePair("accountOpenBankName",
				(String) AccountStore.getSignedAccounts()
						.get(CodeTables.count).get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank",
				(String) AccountStore.getSignedAccounts()
						.get(CodeTables.count).get("openBranch")));

		params.add(new BasicNameValuePair("payUse", intent
				.getStringExtra("payUse")));
		params.add(new BasicNameValuePair("registMedium",
				(String) AccountStore.getSignedAccounts()
						.get(CodeTables.count).get("registMedium")));

		// paybookFlag is 0 on this submit step; the later confirm request sends 1.
		params.add(new BasicNameValuePair("paybookFlag", "0"));
		// The key here is customerNameCN, while the confirm request sends the same extra under
		// customerName.
		params.add(new BasicNameValuePair("customerNameCN",
				CodeTables.getExtra("customerNameCN")));
		HttpRequestManager requestManger = new HttpRequestManager();
		requestManger.send(activity, "iosInnerTransferSubmit.do", params);
		requestManger
				.setResponseCallback(new InquiryNewSubmitResponseListener(this));
	}
}
