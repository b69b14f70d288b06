/*
 * Payment confirmation step that sends an SMS code when it opens and takes the entered code in a
 * PassGuardEdit field. initFlowNoAndSendCode reads the extras and sends the code request.
 * ThirdOkSendCodeCallback then puts the returned flowNo into flowNoView and starts the countdown
 * on the get-code button. That button posts a similar request through ThirdOkResendClickListener,
 * and a focus listener swaps the underline drawable of the code field. ThirdOkClickListener, which
 * holds this activity, handles the confirm button using the package-visible fields.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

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

import org.apache.http.message.BasicNameValuePair;

/**
 * 流量充值确认支付
 */
public class PhoneDateUsageRechargeThirdOkActivity extends BaseActivity {
	private TitleBar titleBar;
	private ButtonView confirmButton;
	PassGuardEdit confirmCodeEdit = null;
	TextView flowNoView;
	ImageView confirmCodeLine; // 验证码输入框下边的线
	GetCodeButton getCodeButton;   // 短信验证码
	EditText phoneCodeInput;       // 短信验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_third_ok);
		
		initTitleBar();
		initFlowNoAndSendCode();
		initSecureInput();
		initNextButton();
		
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认支付");
		titleBar.setOnTitleBarClickListener(new ThirdOkTitleBarListener(this));
	}
	
	private void initFlowNoAndSendCode() {
		flowNoView = (TextView) findViewById(ResourceIds.flowNo);
		
		final Bundle data = getIntent().getExtras();
		// Without extras no code is sent when the screen opens, though the resend button is still
		// wired below.
		if (data != null) {
			// 发送验证码
			final List params = new ArrayList();
			params.add(new BasicNameValuePair("payAccount", data.getString("payAccount")));
			params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
			// price is display text such as "12.50元", and only the part before the unit is sent; a
			// missing price extra throws here.
			params.add(new BasicNameValuePair("payAmount", data.getString("price").split("元")[0]));
			params.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
			params.add(new BasicNameValuePair("accountOpenBank", data.getString("openBranch")));
			params.add(new BasicNameValuePair("tranType", "0"));
			
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosSendMessageCode.do", params);
			request.setResponseCallback(new ThirdOkSendCodeCallback(this));
		}
		
		phoneCodeInput = (EditText) findViewById(ResourceIds.phoneConfirmCode); // 验证码
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.setOnClickListener(new ThirdOkResendClickListener(this));
	}
	
	private void initSecureInput() {
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line); // 短信验证码下边的线图片
		//交易短信验证码
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		// The license is set statically, before any other setup of the field.
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		// Input is encrypted with the cipher key set a few lines below.
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(true);
		confirmCodeEdit.setButtonPress(true);
		confirmCodeEdit.setButtonPressAnim(true);
		confirmCodeEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		confirmCodeEdit.setWatchOutside(true);
		// This call overrides the setButtonPress(true) above, so button press ends up off.
		confirmCodeEdit.setButtonPress(false);
		confirmCodeEdit.setMaxLength(18);; // 设置最大输入长度
		confirmCodeEdit.setReorder(PassGuardEdit.a);//设置是否乱序
		confirmCodeEdit.c();
		
		confirmCodeEdit.setOnFocusChangeListener(new ThirdOkConfirmFocusListener(this));
	
	}
	
	private void initNextButton() {
		confirmButton = (ButtonView) findViewById(ResourceIds.btnzfqrNext);
		confirmButton.setOnClickListener(new ThirdOkClickListener(this));
	}
}
