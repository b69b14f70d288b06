package com.bridetor.nxybank.app.life.finitetvfee;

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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付验证 for the cable-TV fee: an SMS code goes out as the page opens; the code and the trade
 * password complete the payment that step one prepared.
 */
public class FiniteTVFeeVarificationActivity extends BaseActivity {
	private TitleBar titleBar;
	ButtonView okButton;
	PassGuardEdit passwordEdit;
	EditText mobileCodeEdit;
	GetCodeButton getCodeButton;
	ImageView dynamicPassLine, confirmCodeLine;
	TextView flowNoText;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付验证");
		titleBar.setOnTitleBarClickListener(new VerificationCloseListener(this));
	}

	private void initInputViews() {
		flowNoText = (TextView) findViewById(ResourceIds.flowNo);
		dynamicPassLine = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
		mobileCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);
		mobileCodeEdit.setOnFocusChangeListener(new VerificationFirstFieldFocusListener(this));
		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.b(false);
		passwordEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(true);
		passwordEdit.setButtonPressAnim(true);
		passwordEdit.setMaxLength(18);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.c();
		passwordEdit.setOnFocusChangeListener(new VerificationSecondFieldFocusListener(this));
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new VerificationSubmitClickListener(this));
	}

	/** The first code goes out as the page opens; the button asks for another one. */
	private void initSendCodeButton() {
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		getCodeButton.setOnCodeClickListener(new SendCodeClickListener(this));
		getCodeButton.startCountDown();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString()));
		params.add(new BasicNameValuePair("payAccountName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("payAmount", getIntent().getStringExtra("payAmount")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank",
				AccountStore.getSignedAccounts().get(CodeTables.count).get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosSendMessageCode.do", params);
		request.setResponseCallback(new VerificationSendCodeResponseHandler(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_finite_tvfee_varification);
		initTitleBar();
		initInputViews();
		initSendCodeButton();
	}
}
