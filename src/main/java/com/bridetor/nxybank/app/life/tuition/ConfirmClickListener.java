/*
 * Builds and sends the first-step fee charge request for the tuition confirmation screen. On click
 * it reads the extras that launched the activity and derives two backup fields from msgValue. It
 * takes the branch from the signed account at the shared CodeTables.count index and posts
 * everything to iosFeeChargeStep1.do. ChargeStep1Callback handles the reply and reaches the screen
 * through this listener's activity field.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ConfirmClickListener implements View.OnClickListener {

	final TuitionConfirmationActivity activity;

	ConfirmClickListener(TuitionConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getExtras();
		// With no extras nothing is sent. The msgValue and payMoney strings are dereferenced
		// directly, so those keys must be present.
		if (bundle != null) {
			List<NameValuePair> paras = new ArrayList<NameValuePair>();
			String backup2;
			String backup5;
			// Pipes in msgValue are turned into spaces and the text is split on single spaces, so
			// it needs at least seven tokens. Example: "a|b|c|d|e|f|g" gives backup2 "a|b|d" and
			// backup5 "f|g". Adjacent separators produce empty tokens and shift the indexes.
			backup2 = bundle.getString("msgValue").replace("|", " ").split(" ")[0] + "|" + bundle.getString("msgValue").replace("|", " ").split(" ")[1] + "|"
					+ bundle.getString("msgValue").replace("|", " ").split(" ")[3];
			backup5 = bundle.getString("msgValue").replace("|", " ").split(" ")[5] + "|" + bundle.getString("msgValue").replace("|", " ").split(" ")[6];

			paras.add(new BasicNameValuePair("feeCode", "100091"));
			paras.add(new BasicNameValuePair("feeNo", bundle.getString("feeNo")));
			paras.add(new BasicNameValuePair("payAccount", bundle.getString("accountNo")));
			paras.add(new BasicNameValuePair("customerName", bundle.getString("customerName")));
			// Parsing through float normalises the amount text, so "100" is sent as "100.0". Text
			// that is not a number throws NumberFormatException, and then nothing is sent.
			paras.add(new BasicNameValuePair("payAmount", Float.parseFloat(bundle.getString("payMoney")) + ""));
			paras.add(new BasicNameValuePair("currencyType", "CNY"));
			paras.add(new BasicNameValuePair("msgDesc", bundle.getString("msgDesc")));
			paras.add(new BasicNameValuePair("msgValue", bundle.getString("msgValue")));

			paras.add(new BasicNameValuePair("backup1", bundle.getString("backup1")));
			paras.add(new BasicNameValuePair("backup2", backup2));
			paras.add(new BasicNameValuePair("backup3", ""));
			paras.add(new BasicNameValuePair("backup4", ""));
			paras.add(new BasicNameValuePair("backup5", backup5));

			// CodeTables.count must index the account the user picked, which
			// InquiryAccountCallback sets. The entry at that index must be a Map that holds
			// openBranch.
			paras.add(new BasicNameValuePair("branchId", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));

			paras.add(new BasicNameValuePair("registMedium", bundle.getString("registMedium")));
			AppLog.info("wuc", "registMedium传接口参数是   " + bundle.getString("registMedium"));

			System.out.println("feeCode" + "100091");
			System.out.println("feeNo" + bundle.getString("feeNo"));
			System.out.println("payAccount" + bundle.getString("accountNo"));
			System.out.println("customerName" + bundle.getString("customerName"));
			System.out.println("payAmount" + bundle.getString("payMoney"));
			System.out.println("currencyType" + "CNY");
			System.out.println("msgDesc" + bundle.getString("msgDesc"));
			System.out.println("msgValue" + bundle.getString("msgValue"));
			System.out.println("branchId" + (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));

			System.out.println("backup1" + bundle.getString("backup1"));
			System.out.println("backup2" + backup2);
			System.out.println("backup5" + backup5);

			HttpRequestManager req = new HttpRequestManager();
			req.send(activity, "iosFeeChargeStep1.do", paras);
			// The original intent is handed to the callback so it can forward the payMoney extra
			// to the verification screen.
			req.setResponseCallback(new ChargeStep1Callback(this, intent));
		}
	}

}
