/*
 * Submits the verification screen. Once the code field passes validateInput and the security
 * setting matches, it disables OK and posts the dynamic code and the password widget's output to
 * iosFeeChargeStep2.do. It then attaches a cancel callback and a response handler to the request.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class VerificationSubmitClickListener implements View.OnClickListener {
	final FiniteTVFeeVarificationActivity activity;

	VerificationSubmitClickListener(FiniteTVFeeVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (InputValidator.validateInput(activity, activity.mobileCodeEdit, 4))
			if (!"0010000000".equals(CodeTables.getExtra("security"))) {
				ToastUtils.showShortToast(activity,
						" 您的账户不支持短信验证，无法进行交易!");
			} else {
				// OK stays disabled until SubmitResponseHandler re-enables it, which blocks repeat
				// taps while the reply is pending.
				activity.okButton.setEnabled(false);
				List<BasicNameValuePair> args = new ArrayList<BasicNameValuePair>();
				args.add(new BasicNameValuePair("dynamicPass1", activity.mobileCodeEdit
						.getText().toString().trim()));
				args.add(new BasicNameValuePair("confirmCode",
						activity.passwordEdit.getOutput1()));
				HttpRequestManager request = new HttpRequestManager();
				request.send(activity, "iosFeeChargeStep2.do", args);
				
				request.setCancelCallback(new VerificationTipDialogCallback(this));
				
				request.setResponseCallback(new SubmitResponseHandler(this));
			}
	}
}
