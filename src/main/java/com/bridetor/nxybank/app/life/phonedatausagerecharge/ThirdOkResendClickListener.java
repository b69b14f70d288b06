/*
 * Resends the SMS verification code. Each click restarts the button countdown, then, when the
 * activity has extras, posts the send-code request again, and ThirdOkResendCodeCallback handles
 * the reply. The callback gets this listener and reaches the activity through its activity field.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;

class ThirdOkResendClickListener implements View.OnClickListener {
	final PhoneDateUsageRechargeThirdOkActivity activity;
	
	ThirdOkResendClickListener(PhoneDateUsageRechargeThirdOkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The countdown starts before the extras check, so it runs even when no request is sent.
		activity.getCodeButton.startCountDown();
		
		Bundle bundle = activity.getIntent().getExtras();
		if (bundle != null) {
			List params = new ArrayList();
			params.add(new BasicNameValuePair("payAccount", bundle.getString("payAccount")));
			params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
			// As in the first send, the amount is the price without its unit: "12.50元" gives "12.50".
			params.add(new BasicNameValuePair("payAmount", bundle.getString("price").split("元")[0]));
			params.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
			// Blank receiver account, receiver name, remark and use fields are sent here, which
			// the first send leaves out.
			params.add(new BasicNameValuePair("recAccount", ""));
			params.add(new BasicNameValuePair("recAccountName", ""));
			params.add(new BasicNameValuePair("payRem", ""));
			params.add(new BasicNameValuePair("payUse", ""));
			params.add(new BasicNameValuePair("accountOpenBank", bundle.getString("openBranch")));
			params.add(new BasicNameValuePair("tranType", "0"));
			
			HttpRequestManager request = new HttpRequestManager();
			request.send(activity, "iosSendMessageCode.do", params);
			request.setResponseCallback(new ThirdOkResendCodeCallback(this));
		}
	}
	
}
