/*
 * Submits the tuition payment from the verification screen. The security extra must match the
 * checked value, the password must be non-empty and the SMS code must be valid. Then the OK button
 * is disabled and both values are posted. PaymentStep2ResponseHandler handles the reply, and
 * PaymentAcceptedDialogCallback handles a cancelled request.
 */
package com.bridetor.nxybank.app.life.tuition;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.base.InputValidator;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class VerificationSubmitListener implements android.view.View.OnClickListener {
	final TuitionVarificationActivity activity;

	VerificationSubmitListener(TuitionVarificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!"0010000000".equals(CodeTables.getExtra("security"))) {
			ToastUtils.showShortToast(activity, " 您的账户不支持短信验证，无法进行交易!");
			return;
		}
		if ("".equals(activity.passwordEdit.getText().toString())) {
			activity.passwordEdit.requestFocus();
			ToastUtils.showShortToast(activity, "请输入交易密码！");
		} else if (InputValidator.validateInput(activity, activity.mobileCodeEdit, 4)) {
			// Disabling the button blocks a second submit while the request is pending. The
			// response handler re-enables it; the cancel callback does not.
			activity.okButton.setEnabled(false);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("dynamicPass1", activity.mobileCodeEdit.getText().toString().trim()));
			params.add(new BasicNameValuePair("confirmCode", activity.passwordEdit.getOutput1()));
			HttpRequestManager rm = new HttpRequestManager();
			rm.send(activity, "iosFeeChargeStep2.do", params);
			rm.setCancelCallback(new PaymentAcceptedDialogCallback(this));
			rm.setResponseCallback(new PaymentStep2ResponseHandler(this));
		}

	}

}
