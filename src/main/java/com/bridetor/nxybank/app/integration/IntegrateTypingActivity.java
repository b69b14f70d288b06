package com.bridetor.nxybank.app.integration;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 账户体系整合录入: a customer of the former mobile bank, whose login the server answers with
 * EBLN00991, types a card number with its online-banking login password and its transaction
 * password; the server then joins the two account systems and the login screen takes the card or
 * phone number from then on.
 */
public class IntegrateTypingActivity extends BaseActivity implements View.OnClickListener, JsonCallback {

	EditText cardInput;
	PassGuardEdit loginPasswordInput;
	PassGuardEdit tradePasswordInput;
	Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_integrated_page_main);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		cardInput = (EditText) findViewById(ResourceIds.tradenumber);
		loginPasswordInput = (PassGuardEdit) findViewById(ResourceIds.loginpawd);
		tradePasswordInput = (PassGuardEdit) findViewById(ResourceIds.tradepawd);
		for (PassGuardEdit edit : new PassGuardEdit[] {loginPasswordInput, tradePasswordInput}) {
			edit.setEncrypt(true);
			edit.setMaxLength(20);
			edit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
			edit.setReorder(PassGuardEdit.a);
			edit.c();
		}
		confirmButton = (Button) findViewById(ResourceIds.confirm);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String card = cardInput.getText().toString().trim();
		if ("".equals(card)) {
			ToastUtils.showShortToast(this, "请输入卡号");
		} else if ("".equals(loginPasswordInput.getOutput1())) {
			ToastUtils.showShortToast(this, "请输入网上银行登录密码");
		} else if ("".equals(tradePasswordInput.getOutput1())) {
			ToastUtils.showShortToast(this, "请输入交易密码");
		} else {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("accountNo", card));
			params.add(new BasicNameValuePair("password", loginPasswordInput.getOutput1()));
			params.add(new BasicNameValuePair("tradePassword", tradePasswordInput.getOutput1()));
			HttpRequestManager manager = new HttpRequestManager();
			manager.send(this, "iosAccountIntegrate.do", params);
			manager.setResponseCallback(this);
		}
	}

	/** ec 0: integrated, back to the login screen; a refusal (already shown) clears the passwords. */
	@Override
	public void onJsonReceived(JSONObject json) {
		if (json != null) {
			ToastUtils.showShortToast(this, json.optString("em"));
			finish();
		} else {
			loginPasswordInput.e();
			tradePasswordInput.e();
		}
	}
}
