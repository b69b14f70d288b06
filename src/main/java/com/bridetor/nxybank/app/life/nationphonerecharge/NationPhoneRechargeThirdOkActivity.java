/*
 * Confirms a recharge payment. As soon as the screen is created, it asks the server through
 * "iosSendMessageCode.do" to send an SMS code for the account and amount passed in the intent. It
 * also wires a resend button, a PassGuard password field and a confirm button. Server replies go
 * to VerifyCodeCallback, and the listener classes built here receive this activity and read its
 * package-visible fields. Each init step looks up its own views, so all of them must run after
 * setContentView.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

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

/**显示界面-手机验证码*/
public class NationPhoneRechargeThirdOkActivity extends BaseActivity {

	/** 标题栏 */
	private TitleBar titleBar;

	TextView flowNoText;// 流水号
	/** 手机验证码输入 */
	EditText phoneConfirmCodeEdit;
	/** 获取验证码 */
	GetCodeButton getCodeButton;

	/** 确认汇款*/
	ButtonView nextButton;
	/** line */
	ImageView confirmCodeLine;

	/** 动态验证码 */
	PassGuardEdit confirmCodeEdit = null;

	/** 标题文字 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认支付");
		titleBar.setOnTitleBarClickListener(new ThirdOkFinishCallback(this));
	}

	/** 初始化短信登录 */
	private void initSmsCode() {
		/** 获取验证码请求接口 */
		flowNoText = (TextView) findViewById(ResourceIds.flowNo);
		Bundle bundle = getIntent().getExtras();
		// With no extras, no code is requested on entry, though the code input and the get-code
		// button are still wired below.
		if (bundle != null) {
			List<NameValuePair> nvps4 = new ArrayList<NameValuePair>();
			nvps4.add(new BasicNameValuePair("payAccount", bundle.getString("payAccount")));
			// The mobile number and the customer name come from the session values held in
			// CodeTables, not from the intent.
			nvps4.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
			//充值金额需要截取掉人民币符号
			nvps4.add(new BasicNameValuePair("payAmount", bundle.getString("price").substring(1)));
			nvps4.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
			nvps4.add(new BasicNameValuePair("accountOpenBank", bundle.getString("openBranch")));
			nvps4.add(new BasicNameValuePair("tranType", "0"));
			
			HttpRequestManager client2 = new HttpRequestManager();
			client2.send(this, "iosSendMessageCode.do", nvps4);
			client2.setResponseCallback(new VerifyCodeCallback(this));
			
		}

		// 验证码初始化
		phoneConfirmCodeEdit = (EditText) findViewById(ResourceIds.phoneConfirmCode);
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
	}

	/** 动态ssl-支付密码 */
	private void initPassGuard() {
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		/** 支付密码输入框 */
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);

		// The license is set on the PassGuardEdit class itself before this field is configured.
		PassGuardEdit.setLicense(getResources().getString(
				StringIds.psw_license));
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(false);
		confirmCodeEdit.setButtonPress(true);
		confirmCodeEdit.setButtonPressAnim(true);
		confirmCodeEdit
				.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		confirmCodeEdit.setWatchOutside(true);
		confirmCodeEdit.setButtonPress(false);
		confirmCodeEdit.setMaxLength(18);
		confirmCodeEdit.setReorder(PassGuardEdit.a);
		confirmCodeEdit.c();

		// Focus changes on the password field are handled by InputFocusListener, which receives
		// this activity.
		confirmCodeEdit.setOnFocusChangeListener(new InputFocusListener(this));
	}

	/** 下一步：确认支付 */
	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnzfqrNext);
		nextButton.setOnClickListener(new ConfirmRechargeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_third_ok);

		// 标题栏
		initTitleBar();
		//短信
		initSmsCode();
		// 动态ssl-短信
		initPassGuard();
		//支付
		initNextButton();

	}

}
