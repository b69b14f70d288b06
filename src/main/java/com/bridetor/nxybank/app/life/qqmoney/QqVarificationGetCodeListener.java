/*
 * Handles taps on the get-code button after the automatic first request. It restarts the countdown
 * and sends another SMS code request to iosSendMessageCode.do. The account number, name and branch
 * come from the map at CodeTables.history index CodeTables.count, whereas the first request reads
 * AccountStore.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.callback.CodeClickListener;
import com.common.config.CodeTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QqVarificationGetCodeListener implements CodeClickListener {
	final QqVarificationActivity activity;

	QqVarificationGetCodeListener(QqVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The countdown restarts before the request goes out, whatever the request's outcome.
		activity.getCodeButton.startCountDown();
		activity.getIntent();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountNo")));
		params.add(new BasicNameValuePair("payAccountName", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("accountName")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(activity, "iosSendMessageCode.do", params);
		// The response goes to SmsCodeCallback, which is built from this listener rather than from
		// the activity.
		manager.setResponseCallback(new SmsCodeCallback(this));
	}
}
