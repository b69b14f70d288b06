package com.bridetor.nxybank.app.login;

import android.view.View;

import com.common.base.HttpRequestManager;
import com.common.view.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 登录提交: checks the three fields and sends the logon request; LogonResponseHandler reads the
 * reply.
 */
class LoginSubmitCallback implements View.OnClickListener {
	final LoginActivity activity;

	LoginSubmitCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String account = activity.accountInput.getText().toString().trim();
		// A masked field still shows the saved number, which customerAlias holds unmasked.
		if (account.contains("*") && activity.customerAlias != null) {
			account = activity.customerAlias.trim();
		}
		String code = activity.codeInput.getText().toString().trim();
		if ("".equals(account)) {
			ToastUtils.showShortToast(activity, "1".equals(activity.logonType) ? "请输入手机号" : "请输入卡号");
		} else if ("".equals(activity.passwordInput.getOutput1())) {
			ToastUtils.showShortToast(activity, "请输入登录密码");
		} else if ("".equals(code)) {
			ToastUtils.showShortToast(activity, "请输入验证码");
		} else {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("logonType", activity.logonType));
			params.add(new BasicNameValuePair("loginName", account));
			params.add(new BasicNameValuePair("password", activity.passwordInput.getOutput1()));
			params.add(new BasicNameValuePair("checkCode", code));
			HttpRequestManager manager = new HttpRequestManager();
			// EBLN00991 (账户体系整合) is not numeric: only this lets it reach the handler.
			manager.setIgnoredErrorCode("EBLN00991");
			manager.send(activity, "iosLogon.do", params);
			manager.setResponseCallback(new LogonResponseHandler(this));
		}
	}
}
