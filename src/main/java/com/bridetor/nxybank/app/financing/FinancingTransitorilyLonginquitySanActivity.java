package com.bridetor.nxybank.app.financing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Confirms 定期转活期 (flag 1) or 周周乐转活期 (flag 3) without a V盾: the transaction password and an
 * SMS code (iosSendMessageCode.do) go with the transfer to iosFixed2current.do or
 * iosWeekEnjoyToCurrent.do. The extras are the ones the Er screens put (fixedAccountNo is the card,
 * currentAccountNo the account credited, challenge from iosGetChallenge.do).
 */
public class FinancingTransitorilyLonginquitySanActivity extends BaseActivity {

	short flag;
	/** The lines under the SMS code field (手机验证码) and the password field. */
	View confirmPhoneLine;
	View confirmCodeLine;
	TextView flowNoText;
	GetCodeButton getCodeButton;
	private PassGuardEdit passwordEdit;
	private EditText codeEdit;

	private void initTitleBar() {
		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(FinancingMainActivity.transferTypeLabels[flag]);
		titleBar.setOnTitleBarClickListener(new TransitorilySanBackCallback(this));
	}

	private void initViews() {
		confirmCodeLine = findViewById(ResourceIds.confirmCode_line);
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(false);
		passwordEdit.setMaxLength(6);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.c();
		passwordEdit.setOnFocusChangeListener(new TransitorilySanFieldFocusListener(this));

		confirmPhoneLine = findViewById(ResourceIds.id_financing_transitorily_longinquity_code_line);
		codeEdit = (EditText) findViewById(ResourceIds.id_financing_transitorily_longinquity_edit_phone);
		codeEdit.setOnFocusChangeListener(new TransitorilySanInputFocusListener(this));
		flowNoText = (TextView) findViewById(ResourceIds.id_financing_flowNo);
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.id_financing_transitorily_longinquity_code_button);
		getCodeButton.setOnClickListener(new TransitorilySanSubmitListener(this));

		ButtonView okButton = (ButtonView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok3);
		okButton.setOnClickListener(new TransitorilySanClickListener(this));
	}

	/** Asks the bank to send an SMS code for this transfer; the reply's flowNo is shown. */
	final void sendSmsCode() {
		Bundle extras = getIntent().getExtras();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", extras.getString("fixedAccountNo")));
		params.add(new BasicNameValuePair("payAccountName", extras.getString("accountName")));
		params.add(new BasicNameValuePair("payAmount", extras.getString("transferAmt")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", extras.getString("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosSendMessageCode.do", params);
		request.setResponseCallback(new TransitorilySanQueryCodeCallback(this));
	}

	/** Checks the password and the SMS code, then sends the transfer. */
	final void validateAndSubmit() {
		if (passwordEdit.getOutput3() == 0) {
			passwordEdit.requestFocus();
			ToastUtils.showAltToast(this, "请输入交易密码！");
			return;
		}
		if ("".equals(flowNoText.getText().toString())) {
			ToastUtils.showAltToast(this, "请先获取手机验证码！");
			return;
		}
		if ("".equals(codeEdit.getText().toString().trim())) {
			codeEdit.requestFocus();
			ToastUtils.showAltToast(this, "请输入手机验证码！");
			return;
		}
		Bundle extras = getIntent().getExtras();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("subAccountNo", extras.getString("subAccountNo")));
		params.add(new BasicNameValuePair("fixedAccountNo", extras.getString("fixedAccountNo")));
		params.add(new BasicNameValuePair("currentAccountNo", extras.getString("currentAccountNo")));
		params.add(new BasicNameValuePair("transferAmt", extras.getString("transferAmt")));
		params.add(new BasicNameValuePair("currencyType", extras.getString("currencyType")));
		params.add(new BasicNameValuePair("operationType", extras.getString("operationType")));
		params.add(new BasicNameValuePair("challenge", extras.getString("challenge")));
		params.add(new BasicNameValuePair("flowNo", flowNoText.getText().toString()));
		params.add(new BasicNameValuePair("dynamicPass1", codeEdit.getText().toString().trim()));
		params.add(new BasicNameValuePair("confirmCode", passwordEdit.getOutput1()));
		HttpRequestManager request = new HttpRequestManager();
		if (flag == 1) {
			params.add(new BasicNameValuePair("fixedBalance", extras.getString("fixedBalance")));
			request.send(this, "iosFixed2current.do", params);
			request.setResponseCallback(new TransitorilySanResultCallback(this));
		} else {
			params.add(new BasicNameValuePair("noticeFlag", "0"));
			params.add(new BasicNameValuePair("noticeNo", ""));
			params.add(new BasicNameValuePair("noticeAccountNo", extras.getString("noticeAccountNo")));
			request.send(this, "iosWeekEnjoyToCurrent.do", params);
			request.setResponseCallback(new TransitorilySanTransferCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_transitorily_longinquity_layout3);
		flag = getIntent().getExtras().getShort("flag");
		initTitleBar();
		initViews();
	}
}
