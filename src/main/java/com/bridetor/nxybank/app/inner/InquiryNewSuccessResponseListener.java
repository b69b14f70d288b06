/*
 * Handles a transfer-success reply by opening InnerTransferSuccessActivity. The bundle holds the
 * payee details from the intent and the payer's account number and opening branch from the signed
 * account at CodeTables.count.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;

import org.json.JSONObject;

class InquiryNewSuccessResponseListener implements JsonCallback {

	// 转账成功
	final InnerTransferInquiryActivity activity;

	InquiryNewSuccessResponseListener(InnerTransferInquiryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		// The OK button is re-enabled before the null check, so it becomes clickable again even
		// when the reply is null.
		activity.okButton.setEnabled(true);
		if (json != null) {
			Bundle bundle = new Bundle();
			Intent intent = activity.getIntent();
			bundle.putString("recAccountName",
					intent.getStringExtra("recAccountName"));
			bundle.putString("recAccount", intent.getStringExtra("recAccount"));
			// The amount goes through stripCommas here, while the other listeners forward it as
			// received.
			bundle.putString("payAmount", MoneyFormatter.stripCommas(intent
					.getStringExtra("payAmount")));
			bundle.putString("payAccount", (String) AccountStore
					.getSignedAccounts().get(CodeTables.count).get("accountNo"));
			bundle.putString("bankName", (String) AccountStore
					.getSignedAccounts().get(CodeTables.count).get("openBranch"));
			ActivityRouter.startActivityWithBundle(activity,
					InnerTransferSuccessActivity.class, bundle);
		}
	}
}
