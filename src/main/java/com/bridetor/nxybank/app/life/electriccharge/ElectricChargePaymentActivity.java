package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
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
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 电费支付验证: sends an SMS code as it opens, then takes that code and the trade password.
 */
public class ElectricChargePaymentActivity extends BaseActivity {
	private TitleBar titleBar;
	PassGuardEdit confirmCodePassEdit;
	EditText confirmCodeEdit;
	ButtonView nextButton;
	TextView flowNoView;
	GetCodeButton getCodeButton;
	ImageView confirmCodeLine;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付验证");
		titleBar.setOnTitleBarClickListener(new PaymentBarListener(this));
	}

	private void initViews() {
		flowNoView = (TextView) findViewById(ResourceIds.flowNo);
		confirmCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		confirmCodePassEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		confirmCodePassEdit.setEncrypt(true);
		confirmCodePassEdit.b(false);
		confirmCodePassEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		confirmCodePassEdit.setWatchOutside(true);
		confirmCodePassEdit.setButtonPress(true);
		confirmCodePassEdit.setButtonPressAnim(true);
		confirmCodePassEdit.setMaxLength(18);
		confirmCodePassEdit.setReorder(PassGuardEdit.a);
		confirmCodePassEdit.c();
		confirmCodePassEdit.setOnFocusChangeListener(new InputFocusListener(this));
		nextButton = (ButtonView) findViewById(ResourceIds.btnNext);
		nextButton.setOnClickListener(new PayClickListener(this));
	}

	/** The first code goes out as the page opens; the button asks for another one. */
	private void initSendCode() {
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		getCodeButton.startCountDown();
		Bundle bundle = getIntent().getExtras();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", bundle.getString("accountNo")));
		params.add(new BasicNameValuePair("accountName", bundle.getString("accountName")));
		params.add(new BasicNameValuePair("openBank", bundle.getString("openBank")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("payAmount", bundle.getString("payMoney")));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosSendMessageCode.do", params);
		request.setResponseCallback(new SmsCodeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_payment);
		initTitleBar();
		initViews();
		initSendCode();
	}
}
