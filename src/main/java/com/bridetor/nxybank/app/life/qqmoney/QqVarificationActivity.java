/*
 * Runs the payment verification step. It sets up an SMS code field and a secure password field,
 * requests an SMS code as soon as the screen opens, and submits the recharge when OK is tapped.
 * Order details come from the launching intent's extras, and payer account data comes from
 * AccountStore at index CodeTables.count. The listener and callback classes in this package read
 * and write the package-private view fields, so those fields must be assigned before any listener
 * or response fires. The code response fills the flow-number text, and the submit response chooses
 * between the success and failure screens.
 */
package com.bridetor.nxybank.app.life.qqmoney;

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
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.GetCodeButton;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class QqVarificationActivity extends BaseActivity {
	private TitleBar titleBar = null;
	/**
	 * Package-private so the submit listener can disable it and the submit callback can enable it
	 * again.
	 */
	ButtonView okButton = null;
	PassGuardEdit passwordEdit = null;
	EditText confirmCodeInput = null;
	GetCodeButton getCodeButton = null;
	/**
	 * Underline images that the focus listeners recolour.
	 */
	ImageView confirmCodeLine, dynamicPassLine;
	TextView flowNoText = null;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付验证");
		titleBar.setOnTitleBarClickListener(new QqVarificationTitleBarListener(this));
	}

	/**
	 * 初始化输入框
	 */
	private void initInputViews() {
		flowNoText = (TextView) findViewById(ResourceIds.flowNo);
		dynamicPassLine = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
		confirmCodeInput = (EditText) findViewById(ResourceIds.mobileConfirmCode);
		// Focus on the SMS code field recolours dynamicPassLine, not confirmCodeLine.
		confirmCodeInput.setOnFocusChangeListener(new QqVarificationMobileFocusListener(this));
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		// 初始化密码安全键盘
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(this.getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.b(false);
		passwordEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(true);
		passwordEdit.setButtonPressAnim(true);
		passwordEdit.setMaxLength(18);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.c();
		// Focus on the password field recolours confirmCodeLine.
		passwordEdit.setOnFocusChangeListener(new QqVarificationConfirmFocusListener(this));
	}

	/**
	 * 初始化确定按钮
	 */
	private void initOkButton() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new QqVarificationSubmitListener(this));
	}

	/**
	 * Builds the recharge request and posts it to iosGameRechargeSubmit.do. The submit listener
	 * calls this after disabling okButton, and QqVarificationSubmitCallback enables it again. The
	 * SMS code from confirmCodeInput is sent as dynamicPass1, and the password field's output is
	 * sent as confirmCode.
	 */
	final void submitRecharge() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The intent must carry extras with accountNo, openBranch, price, issuePrice, limit,
		// cardId, count, gameAccount and goodsName, or getExtras() dereferences fail.
		params.add(new BasicNameValuePair("payAccount", this.getIntent().getExtras().getString("accountNo")));
		params.add(new BasicNameValuePair("dynamicPass1", this.confirmCodeInput.getText().toString()));
		params.add(new BasicNameValuePair("confirmCode", this.passwordEdit.getOutput1()));
		params.add(new BasicNameValuePair("accountOpenBank", this.getIntent().getExtras().getString("openBranch")));
		// The bank name and registMedium come from the signed account at CodeTables.count, so that
		// index must be in range for AccountStore.getSignedAccounts().
		params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("price", this.getIntent().getExtras().getString("price")));
		params.add(new BasicNameValuePair("issuePrice", this.getIntent().getExtras().getString("issuePrice")));
		params.add(new BasicNameValuePair("limit", this.getIntent().getExtras().getString("limit")));
		params.add(new BasicNameValuePair("cardId", this.getIntent().getExtras().getString("cardId")));
		params.add(new BasicNameValuePair("count", this.getIntent().getExtras().getString("count")));
		params.add(new BasicNameValuePair("gameAccount", this.getIntent().getExtras().getString("gameAccount")));
		params.add(new BasicNameValuePair("goodsName", this.getIntent().getExtras().getString("goodsName")));
		params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
		HttpRequestManager manager = new HttpRequestManager();
		// Error code "1" is registered as ignored on this manager. The submit callback treats any
		// ec other than 0 as a failed payment.
		manager.setIgnoredErrorCode("1");
		manager.send(this, "iosGameRechargeSubmit.do", params);
		manager.setResponseCallback(new QqVarificationSubmitCallback(this));
	}

	/**
	 * 初始化获取验证码按钮
	 */
	private void initSendCodeButton() {
		// Starts the countdown and sends the first SMS code request while the screen is being
		// created. The account number comes from AccountStore.getAccountNos() and is trimmed. The
		// name and branch come from the signed account at the same CodeTables.count index. The
		// click listener is registered last, so later taps go through
		// QqVarificationGetCodeListener, which reads CodeTables.history instead.
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.startCountDown();
		this.getIntent();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim()));
		params.add(new BasicNameValuePair("payAccountName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosSendMessageCode.do", params);
		// The response callback writes into flowNoText, which is why initInputViews must run
		// first, as onCreate notes.
		manager.setResponseCallback(new QqVarificationSendCodeCallback(this));
		getCodeButton.setOnCodeClickListener(new QqVarificationGetCodeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qq_varification);
		initTitleBar();
		initInputViews();
		initSendCodeButton();// 该方法依赖initInputViews();
		initOkButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
