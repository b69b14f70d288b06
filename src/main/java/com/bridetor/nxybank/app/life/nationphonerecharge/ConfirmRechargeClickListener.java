/*
 * Checks the confirm screen's transaction password and SMS code, then posts the recharge
 * confirmation with the pay details carried in the screen's intent extras.
 * RechargeResponseCallback handles the reply: it re-enables the next button and opens the success
 * or failure screen. A cancelled request goes to ConfirmRechargeCallback, which shows the
 * result-unknown dialog.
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
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;

class ConfirmRechargeClickListener implements View.OnClickListener {

	final NationPhoneRechargeThirdOkActivity activity;

	ConfirmRechargeClickListener(NationPhoneRechargeThirdOkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A first pass level of 0 is taken as no password typed, and focus moves to the password
		// field.
		if (activity.confirmCodeEdit.getPassLevel()[0] == 0) {
			activity.confirmCodeEdit.requestFocus();
			ToastUtils.showShortToast(activity, "请输入交易密码！");
		} else if (activity.phoneConfirmCodeEdit.getText().toString()
				.equals("")) {
			ToastUtils.showShortToast(activity, "请输入验证码！");
		} else {
			// Only this exact security value lets the request go out. Any other value, null
			// included, shows the toast that SMS verification is not supported.
			if ("0010000000".equals(CodeTables.getExtra("security"))) {
				// Stays disabled while the request runs. RechargeResponseCallback enables it again
				// when the reply arrives.
				activity.nextButton.setEnabled(false);
				Bundle extras = activity.getIntent().getExtras();
				if (extras != null) {
					List<NameValuePair> parameters = new ArrayList<NameValuePair>();

					parameters.add(new BasicNameValuePair("dynamicPass1",
							activity.phoneConfirmCodeEdit.getText().toString()
									.trim()));

					parameters.add(new BasicNameValuePair("registMedium", "2"));

					parameters.add(new BasicNameValuePair("customerName",
							CodeTables
									.getExtra("customerNameCN")));

					// Both bank fields come from the signed account at index CodeTables.count, so
					// that index must be inside the list's range.
					parameters
							.add(new BasicNameValuePair("accountOpenBankName",
									(String) ((Map) AccountStore.getSignedAccounts().get(
											CodeTables.count)).get("branchName")));

					parameters.add(new BasicNameValuePair("accountOpenBank",
							(String) ((Map) AccountStore.getSignedAccounts().get(
									CodeTables.count)).get("openBranch")));

					parameters.add(new BasicNameValuePair("payAccount", extras
							.getString("payAccount")));
					
					// The first character of the price string is dropped before sending. An empty
					// price throws here, and so does a missing one.
					parameters.add(new BasicNameValuePair("price", extras
							.getString("price").substring(1)));
					
					parameters.add(new BasicNameValuePair("phone", extras
							.getString("phone")));
					
					parameters.add(new BasicNameValuePair("companyName", extras
							.getString("companyName")));
					
					parameters.add(new BasicNameValuePair("confirmCode",
							activity.confirmCodeEdit.getOutput1()));
					
					final HttpRequestManager request = new HttpRequestManager();

					// RechargeResponseCallback treats any reply whose ec is not 0, or a null
					// reply, as failure and clears both inputs.
					request.setIgnoredErrorCode("1");
					request.send(activity, "iosMobileRechargeConfirm.do", parameters);
					request.setCancelCallback(new ConfirmRechargeCallback(this));
					request.setResponseCallback(new RechargeResponseCallback(this, extras));
				}
			} else {
				ToastUtils.showShortToast(activity,
						" 您的账户不支持短信验证，无法进行交易!");
			}
		}
	}

}
