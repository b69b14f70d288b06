/*
 * Pay-button handler on PaymentActivity: it checks that a transaction password was typed and that
 * the SMS code passes validation, then disables the button and posts iosOrderConfirm.do. Order
 * details come from the bundle OrderSubmitCallback passed in, and the customer and branch fields
 * come from CodeTables at index CodeTables.count. The reply goes to PaymentConfirmCallback.
 * SubmitTipCallback is set as the cancel callback and shows the result-unknown dialog, and error
 * code "11" is set as ignored on the request.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.text.TextUtils;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

class PaymentClickListener implements android.view.View.OnClickListener {

	final PaymentActivity activity;

	PaymentClickListener(final PaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(android.view.View view) {
		if ("".equals(activity.passwordEdit.getText().toString())) {
			activity.passwordEdit.requestFocus();
			ToastUtils.showShortToast(activity,"请输入交易密码！");
		}else if(!InputValidator.validateInput(activity, activity.mobileCodeEdit, 4)){
		}else{
			// Disabled to block a second submit; PaymentConfirmCallback re-enables it when the
			// reply arrives.
			activity.okButton.setEnabled(false);

			Intent intent = activity.getIntent();

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("customerName", (CodeTables.getExtra("customerNameCN"))));
			// OrderSubmitCallback set CodeTables.count from the account spinner position, so these
			// history fields belong to the chosen payment account.
			params.add(new BasicNameValuePair("accountOpenBankName", (CodeTables.history.get(CodeTables.count).get("branchName"))));
			params.add(new BasicNameValuePair("accountOpenBank", (CodeTables.history.get(CodeTables.count).get("openBranch"))));
			params.add(new BasicNameValuePair("movieName",intent.getStringExtra("movieName")));
			params.add(new BasicNameValuePair("orderId",intent.getStringExtra("orderId")));
			params.add(new BasicNameValuePair("featureTime",intent.getStringExtra("featureTime")));
			params.add(new BasicNameValuePair("cinemaName",intent.getStringExtra("cinemaName")));
			params.add(new BasicNameValuePair("seatInfo",intent.getStringExtra("seatInfo")));
			params.add(new BasicNameValuePair("cinemaFlag",intent.getStringExtra("cinemaFlag")));
			params.add(new BasicNameValuePair("dynamicPass1",activity.mobileCodeEdit.getText().toString()));
			params.add(new BasicNameValuePair("activityFlag",intent.getStringExtra("activityFlag")));                         
		
			//actNo为空时传空字符串
			if(TextUtils.isEmpty(intent.getStringExtra("actNo"))){
				params.add(new BasicNameValuePair("actNo", ""));
			}else{
				params.add(new BasicNameValuePair("actNo", intent.getStringExtra("actNo")));
			}
			params.add(new BasicNameValuePair("registMedium",(CodeTables.history.get(CodeTables.count).get("registMedium"))));
			params.add(new BasicNameValuePair("chanllenge",""));
			params.add(new BasicNameValuePair("confirCode",""));
			// confirmCode carries the value the password widget gives from getOutput1, not the raw
			// text tested for emptiness above.
			params.add(new BasicNameValuePair("confirmCode",
					activity.passwordEdit.getOutput1()));
			HttpRequestManager request = new HttpRequestManager();
			request.send(activity,"iosOrderConfirm.do",params);
			request.setIgnoredErrorCode("11");
			request.setCancelCallback(new SubmitTipCallback(this));
			request.setResponseCallback(new PaymentConfirmCallback(this));
		}
	
	}
}
