/*
 * Requests an SMS code for the recharge. It starts the button's countdown, builds the pay details
 * from the intent extras and session values, and posts them. SendCodeCallback handles the reply.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;

class SendCodeClickListener implements View.OnClickListener {

	final NationPhoneRechargeThirdOkActivity activity;

	SendCodeClickListener(NationPhoneRechargeThirdOkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The countdown starts before the extras check, so it runs even when no request is sent.
		activity.getCodeButton.startCountDown();

		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();

			    parameters.add(new BasicNameValuePair("payAccount", extras
						.getString("payAccount")));

				parameters.add(new BasicNameValuePair("mobileNo", CodeTables
						.getExtra("session_mobileNo")));

				// As in the confirm request, the first character of price is dropped. An empty
				// price throws here.
				parameters.add(new BasicNameValuePair("payAmount", extras
						.getString("price").substring(1)));

				parameters.add(new BasicNameValuePair("payAccountName", 
						CodeTables.getExtra("customerNameCN")));
				
				// The receiving account, its name, the remark and the use are all sent empty.
				parameters.add(new BasicNameValuePair("recAccount", ""));
				
				parameters.add(new BasicNameValuePair("recAccountName", ""));
				
				parameters.add(new BasicNameValuePair("payRem", ""));

				parameters.add(new BasicNameValuePair("payUse", ""));
				
				// The open branch sent here comes from the extras. The printed value below reads
				// CodeTables.history at CodeTables.count instead, and that line throws if the
				// index is out of range.
				parameters.add(new BasicNameValuePair("accountOpenBank",
						extras.getString("openBranch")));

				parameters.add(new BasicNameValuePair("tranType", "0"));
				
				System.out.println("账户开户行号"+(String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch"));
				System.out.println("交易类型"+"0");

			final HttpRequestManager request = new HttpRequestManager();

			request.send(activity, "iosSendMessageCode.do", parameters);
			request.setResponseCallback(new SendCodeCallback(this));
		}
	}

}
