package com.bridetor.nxybank.app.welfaredonation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.callback.TitleBarClickListener;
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
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: WelfareDonationPaymentActivity.java
 * @Description: 捐款短信验证与交易密码
 */
public class WelfareDonationPaymentActivity extends BaseActivity
{
	private TitleBar	titleBar;
	private TextView	challengeView;
	TextView			flowNoLabel;
	ImageView			confirmCodeLine;
	EditText			dynamicPassEdit;
	PassGuardEdit		confirmCodeEdit;
	GetCodeButton		getCodeButton;
	ButtonView			okButton;
	Intent				intent;

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("公益捐款");
		titleBar.setOnTitleBarClickListener(new TitleBarClickListener()
		{
			public void onTextClick(String actionText)
			{
				ActivityRouter.finishCurrent(WelfareDonationPaymentActivity.this);
			}
		});
	}

	private void initChallenge()
	{
		challengeView = (TextView) findViewById(ResourceIds.challenge);
		flowNoLabel = (TextView) findViewById(ResourceIds.flowNo);
		challengeView.setText(intent.getStringExtra("challenge"));
		((TextView) findViewById(ResourceIds.payAmount)).setText(MoneyFormatter.formatAmount(intent.getStringExtra("payAmount")) + "元");
	}

	private void initPassInputs()
	{
		dynamicPassEdit = (EditText) findViewById(ResourceIds.dynamicPass1);
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(false);
		confirmCodeEdit.setCipherKey("PASSGUARD_CIPHER_KEY_PLACEHOLDER");
		confirmCodeEdit.setWatchOutside(true);
		confirmCodeEdit.setButtonPress(false);
		confirmCodeEdit.setMaxLength(18);
		confirmCodeEdit.setReorder(PassGuardEdit.a);
		confirmCodeEdit.c();
		confirmCodeEdit.setOnFocusChangeListener(new PaymentFocusChangeListener(this));
	}

	/**
	 * The code is sent once on opening; the button sends it again through SendSmsCodeClickListener.
	 */
	private void sendSmsCode()
	{
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.getCode_btn);
		getCodeButton.startCountDown();

		Map payer = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("payAccount", (String) payer.get("accountNo")));
		params.add(new BasicNameValuePair("payAccountName", (String) payer.get("accountName")));
		params.add(new BasicNameValuePair("payAmount", intent.getStringExtra("payAmount")));
		params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
		params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
		params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
		params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) payer.get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager httpRequestManager = new HttpRequestManager();
		httpRequestManager.send(this, "iosSendMessageCode.do", params);
		httpRequestManager.setResponseCallback(new PaymentSmsCodeCallback(this));
		getCodeButton.setOnCodeClickListener(new SendSmsCodeClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation_payment);
		intent = getIntent();
		initTitleBar();
		initChallenge();
		initPassInputs();
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new PaymentSubmitClickListener(this));
		sendSmsCode();
	}
}
