/*
 * Asks iosSendMessageCode.do to send an SMS code for the recharge payment. It starts the button
 * countdown first, then builds the request from the account at CodeTables.count, the price extra
 * and the session mobile number. SendSmsCodeResponseHandler shows the reply's flow number.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.CodeClickListener;
import com.bridetor.nxybank.common.session.AccountStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//短信按钮
class SendSmsCodeClickListener implements CodeClickListener{
	final GameConfirmPaymentActivity activity;
	
	SendSmsCodeClickListener(GameConfirmPaymentActivity activity){
		this.activity = activity; 
	}

	@Override
		public void onClick(View view) {
			// The countdown starts before the request is sent, whatever the request's result.
			activity.codeButton.startCountdown();
			// The intent is read again here so the price below comes from the activity's current
			// intent.
			activity.intent = activity.getIntent(); 
			List<NameValuePair> reqPair = new ArrayList<NameValuePair>();
			// Account number, name and opening branch are all read at index CodeTables.count, so
			// getAccountNos and getSignedAccounts must list accounts in the same order.
			reqPair.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim()));
			reqPair.add(new BasicNameValuePair("payAccountName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName")));
			reqPair.add(new BasicNameValuePair("payAmount", activity.intent.getExtras().getString("price")));
			reqPair.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
			reqPair.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
			reqPair.add(new BasicNameValuePair("tranType", "0"));
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(activity, "iosSendMessageCode.do", reqPair);
			// The reply handler holds this listener, so it reaches the activity through
			// clickListener.activity.
			requestManager.setResponseCallback(new SendSmsCodeResponseHandler(this));
		}
		
	}
