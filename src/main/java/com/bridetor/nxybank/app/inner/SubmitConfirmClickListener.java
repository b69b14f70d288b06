/*
 * Confirm-button handler on the submit screen. It checks the transaction password, the dynamic
 * code and the session's security setting, then posts the confirm request to
 * iosInnerTransferConfrim.do. The OK button is disabled before sending, and
 * SubmitConfirmResponseListener enables it again. The request's cancel callback is a
 * SubmitSuccessDialogCallback, which shows the result-unknown dialog.
 */
package com.bridetor.nxybank.app.inner;

import android.content.Intent;
import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SubmitConfirmClickListener implements View.OnClickListener {
	// 点击确定按钮
	final InnerTransferSubmitActivity activity;

	SubmitConfirmClickListener(InnerTransferSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// A 0 in element 0 of getPassLevel counts as an empty password: focus moves to the field
		// and a toast asks for it.
		if (activity.confirmCodeEdit.getPassLevel()[0] == 0) {
			activity.confirmCodeEdit.requestFocus();
			ToastUtils.showShortToast(activity, "请输入交易密码！");
			return;
		}
		// When validateInput returns false for the dynamic-code field with 4, the click ends
		// without a request.
		if (InputValidator.validateInput(activity, activity.dynamicPassEdit,
				4)) {
			AppLog.info("security", CodeTables.getExtra("security"));
			// Any security extra other than this exact string, null included, blocks the
			// transaction with a toast. Putting the constant first keeps a null extra from
			// throwing.
			if(!"0010000000".equals(CodeTables.getExtra("security"))){
				ToastUtils.showShortToast(activity," 您的账户不支持短信验证，无法进行交易!");
				return;
			}
			// Disabled here so repeated clicks cannot send a second confirm while this one is
			// pending.
			activity.okButton.setEnabled(false);
			Intent intent = activity.getIntent();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("recAccount", intent
					.getStringExtra("recAccount")));
			// The phoneNo extra must be present; it is sent only when it is not 0000.
			if (!intent.getStringExtra("phoneNo").equals("0000")) {
				params.add(new BasicNameValuePair("phoneNo", intent
						.getStringExtra("phoneNo")));
			}
			params.add(new BasicNameValuePair("recAccountName", intent
					.getStringExtra("recAccountName")));
			params.add(new BasicNameValuePair("challenge", intent
					.getStringExtra("challenge")));
			params.add(new BasicNameValuePair("payAmount", MoneyFormatter
					.stripCommas(intent.getStringExtra("payAmount"))));
			params.add(new BasicNameValuePair("recAccountOpenBank", intent
					.getStringExtra("recAccountOpenBank")));
			params.add(new BasicNameValuePair("payAccount",
					activity.payAccount));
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

			params.add(new BasicNameValuePair("paybookFlag", "1"));
			params.add(new BasicNameValuePair("customerName", CodeTables
					.getExtra("customerNameCN")));
			// dynamicPass1 sends the typed dynamic code as text, while confirmCode sends the
			// password field's getOutput1 value.
			params.add(new BasicNameValuePair("dynamicPass1",
					activity.dynamicPassEdit.getText().toString()));
			params.add(new BasicNameValuePair("confirmCode",
					activity.confirmCodeEdit.getOutput1()));
			// The remaining keys are all sent as empty strings on this path.
			params.add(new BasicNameValuePair("addPayBook", ""));
			params.add(new BasicNameValuePair("securityPassword", ""));
			params.add(new BasicNameValuePair("signData", ""));
			params.add(new BasicNameValuePair("certCN", ""));
			params.add(new BasicNameValuePair("signSrcDataName", ""));
			params.add(new BasicNameValuePair("password1", ""));
			params.add(new BasicNameValuePair("flag", ""));

			HttpRequestManager requestManger = new HttpRequestManager();
			requestManger
					.send(activity, "iosInnerTransferConfrim.do", params);
			requestManger
					.setCancelCallback(new SubmitSuccessDialogCallback(this));
			requestManger
					.setResponseCallback(new SubmitConfirmResponseListener(this));
		}
	}
}
