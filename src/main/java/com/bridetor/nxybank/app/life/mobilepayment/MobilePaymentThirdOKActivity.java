package com.bridetor.nxybank.app.life.mobilepayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.callback.CodeClickListener;
import com.common.callback.TitleBarClickListener;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 移动缴费支付验证: an SMS code goes to the customer's phone as the page opens (the button asks
 * for another); the code and the trade password confirm the payment that step 1 prepared
 * (NextClickListener).
 */
public class MobilePaymentThirdOKActivity extends BaseActivity {
	ButtonView submitButton;
	TextView flowNoView;
	EditText mobileCodeEdit;
	PassGuardEdit passwordEdit;
	Intent intent;
	private GetCodeButton getCodeButton;

	/** Sends the SMS code for this payment; the reply's flowNo is shown. */
	private void sendSmsCode() {
		getCodeButton.startCountDown();
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("accountNo")));
		params.add(new BasicNameValuePair("accountName", intent.getStringExtra("accountName")));
		params.add(new BasicNameValuePair("openBank", intent.getStringExtra("openBank")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payMoney").replace("元", "").trim()));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosSendMessageCode.do", params);
		request.setResponseCallback(new JsonCallback() {
			@Override
			public void onJsonReceived(JSONObject json) {
				if (json != null) {
					ToastUtils.showAltToast(MobilePaymentThirdOKActivity.this,
							"动态码已发送至手机" + CodeTables.getExtra("session_mobileNo"));
					flowNoView.setText(json.optString("flowNo"));
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_mobile_payment_third_ok);
		intent = getIntent();
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付验证");
		titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
			@Override
			public void onTextClick(String str) {
				ActivityRouter.finishCurrent(MobilePaymentThirdOKActivity.this);
			}
		});
		flowNoView = (TextView) findViewById(ResourceIds.flowNo);
		mobileCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		passwordEdit.setMaxLength(18);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.c();
		submitButton = (ButtonView) findViewById(ResourceIds.ok);
		submitButton.setOnClickListener(new NextClickListener(this));
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.setOnCodeClickListener(new CodeClickListener() {
			@Override
			public void onClick(View view) {
				sendSmsCode();
			}
		});
		sendSmsCode();
	}
}
