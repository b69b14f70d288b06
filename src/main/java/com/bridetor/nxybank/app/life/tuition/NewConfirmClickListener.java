/*
 * Sends the first-step fee charge to iosFeeChargeStep1.do from the new tuition confirmation
 * screen. On click it reads the launching intent's extras and derives backup2 and backup5 from
 * msgValue when it has enough tokens. It takes the branch of the signed account at the shared
 * CodeTables.count index and posts the parameters. NewChargeStep1Callback handles the reply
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

class NewConfirmClickListener implements View.OnClickListener {

	final TuitionConfirmationNewActivity activity;

	/**
	 * These are kept as fields, so a click whose msgValue is too short reuses the values from the
	 * previous click. Before any successful derivation they are sent as null.
	 */
	private String backup2;
	private String backup5;

	NewConfirmClickListener(TuitionConfirmationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			List<NameValuePair> paras = new ArrayList<NameValuePair>();

			// msgValue must be present. Pipes become spaces and the text is split on single
			// spaces, and more than six tokens guarantees that index 6 exists. Example:
			// "a|b|c|d|e|f|g" yields backup2 "a|b|d" and backup5 "f|g".
			if (bundle.getString("msgValue").replace("|", " ").split(" ").length > 6) {
				backup2 = bundle.getString("msgValue").replace("|", " ").split(" ")[0] + "|" + bundle.getString("msgValue").replace("|", " ").split(" ")[1] + "|"
						+ bundle.getString("msgValue").replace("|", " ").split(" ")[3];
				backup5 = bundle.getString("msgValue").replace("|", " ").split(" ")[5] + "|" + bundle.getString("msgValue").replace("|", " ").split(" ")[6];
			}

			paras.add(new BasicNameValuePair("feeCode", "100091"));
			paras.add(new BasicNameValuePair("feeNo", bundle.getString("feeNo")));
			paras.add(new BasicNameValuePair("payAccount", bundle.getString("accountNo")));
			paras.add(new BasicNameValuePair("customerName", bundle.getString("customerName")));
			// Float parsing turns "100" into "100.0". Text that is not a number throws
			// NumberFormatException, and nothing is sent.
			paras.add(new BasicNameValuePair("payAmount", Float.parseFloat(bundle.getString("payMoney")) + ""));
			paras.add(new BasicNameValuePair("currencyType", "CNY"));
			paras.add(new BasicNameValuePair("msgDesc", bundle.getString("msgDesc")));
			paras.add(new BasicNameValuePair("msgValue", bundle.getString("msgValue")));

			paras.add(new BasicNameValuePair("backup1", bundle.getString("backup1")));
			paras.add(new BasicNameValuePair("backup2", backup2));
			paras.add(new BasicNameValuePair("backup3", ""));
			paras.add(new BasicNameValuePair("backup4", ""));
			paras.add(new BasicNameValuePair("backup5", backup5));

			// The signed-accounts entry at CodeTables.count must be a Map holding openBranch.
			// InquiryAccountCallback writes that index.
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
			// The original intent goes to the callback so it can forward the payMoney extra.
			req.setResponseCallback(new NewChargeStep1Callback(this, intent));
		}
	}

}
