/*
 * Runs the SMS verification step of a cross-bank transfer. onCreate builds the title bar and reads
 * payAccount, phoneNo and the challenge text from the launching intent. It then sets up a plain
 * EditText for the dynamic password and an encrypted PassGuardEdit for the SMS code, wires
 * okButton, and immediately requests an SMS code. Focus changes on both fields, the OK click, the
 * resend click and the SMS reply all go to listener and callback objects built with this activity.
 */
package com.bridetor.nxybank.app.external;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 跨行快汇的验证码确认页面
 *
 */
public class ExternalTransferSubmitActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView challengeText;
	TextView flowNoText;
	EditText dynamicPassEdit;
	ImageView dynamicPassLine, confirmCodeLine;
	ButtonView okButton;
	GetCodeButton getCodeButton;
	String payAccount;
	String phoneNo;
	PassGuardEdit confirmCodeEdit = null;
	SpannableString hintText;
	private String inputValue = "";

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("跨行快汇");
		titleBar.setOnTitleBarClickListener(new SubmitCloseCallback(this));
	}

	/**
	 * Keeps payAccount and phoneNo in fields and shows the challenge text; flowNoText is only
	 * looked up here.
	 */
	private void initIntentData() {
		Intent intent = getIntent();
		this.payAccount = intent.getStringExtra("payAccount");
		this.phoneNo = intent.getStringExtra("phoneNo");
		this.challengeText = (TextView) findViewById(ResourceIds.challenge);
		this.flowNoText = (TextView) findViewById(ResourceIds.flowNo);
		challengeText.setText(getIntent().getStringExtra("challenge"));
	}

	/**
	 * Each input has its own line image looked up next to it and its own focus listener. The SMS
	 * code field is configured after the PassGuard license is set, is encrypted, and takes at most
	 * 18 characters.
	 */
	private void initPassGuard() {
		// 动态密码
		dynamicPassLine = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
		dynamicPassEdit = (EditText) findViewById(ResourceIds.dynamicPass1);
		dynamicPassEdit
				.setOnFocusChangeListener(new SubmitFirstFieldFocusListener(
						this));
		// 短信验证码edit
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(false);
		confirmCodeEdit.setButtonPress(true);
		confirmCodeEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		confirmCodeEdit.setWatchOutside(true);
		// 设置按键按下效果 ,true有,false 则不启用
		confirmCodeEdit.setButtonPress(false);
		confirmCodeEdit.setButtonPressAnim(true);
		// 设置最大长度
		confirmCodeEdit.setMaxLength(18);
		confirmCodeEdit.setReorder(PassGuardEdit.a);
		confirmCodeEdit.c();
		confirmCodeEdit
				.setOnFocusChangeListener(new SubmitSecondFieldFocusListener(
						this));
	}

	private void initOkButton() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * Starts the GetCodeButton countdown before sending, and runs from onCreate, so a code is
	 * requested each time the screen opens without a tap. payAccount and payAmount are sent as
	 * they arrive in the intent extras. payAccountName and accountOpenBank come from the signed
	 * account at CodeTables.count, and mobileNo comes from the session extra, with tranType "0".
	 * The resend listener is attached only after this first request.
	 */
	private void requestSmsCode() {
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.getCode_btn);
		getCodeButton.startCountDown();
		Intent intent = getIntent();
		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		paras.add(new BasicNameValuePair("payAccount", getIntent().getExtras()
				.getString("payAccount")));
		paras.add(new BasicNameValuePair("payAccountName", (String) AccountStore
				.getSignedAccounts().get(CodeTables.count).get("accountName")));
		paras.add(new BasicNameValuePair("payAmount", getIntent().getExtras()
				.getString("payAmount")));
		paras.add(new BasicNameValuePair("recAccount", intent
				.getStringExtra("recAccount")));
		paras.add(new BasicNameValuePair("recAccountName", intent
				.getStringExtra("recAccountName")));

		paras.add(new BasicNameValuePair("payRem", intent
				.getStringExtra("payRem")));
		paras.add(new BasicNameValuePair("payUse", intent
				.getStringExtra("payUse")));
		paras.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		paras.add(new BasicNameValuePair("accountOpenBank",
				(String) AccountStore.getSignedAccounts().get(CodeTables.count)
						.get("openBranch")));
		paras.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager reqMgr = new HttpRequestManager();
		reqMgr.send(this, "iosSendMessageCode.do", paras);
		reqMgr.setResponseCallback(new SmsCodeSentCallback(this));
		getCodeButton.setOnCodeClickListener(new SendSmsClickListener(this));
	}

	/**
	 * requestSmsCode runs last, after the fields and okButton exist, so the SMS request and
	 * countdown start only once the screen is built.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_external_transfer_submit);
		initTitleBar();
		initIntentData();
		initPassGuard();
		initOkButton();
		requestSmsCode();
	}
}
