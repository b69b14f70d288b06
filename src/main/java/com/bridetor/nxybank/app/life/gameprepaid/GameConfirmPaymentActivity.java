package com.bridetor.nxybank.app.life.gameprepaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

/**
 * 支付验证 for a confirmed game card order: an SMS code is sent as the screen opens (the button sends
 * another), and the code and the trade password pay the order.
 */
public class GameConfirmPaymentActivity extends BaseActivity {
	private TitleBar titleBar;
	PassGuardEdit passwordEdit;
	EditText mobileCodeEdit;
	ButtonView okButton;
	GetCodeButton codeButton;
	TextView flowNoView;
	View pinLineView;
	View passwordHintView;
	Intent intent;

	/** Pays the order with the typed code and password; PrepaidPaymentResultHandler opens the result. */
	final void submitRecharge() {
		Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("accountNo")));
		params.add(new BasicNameValuePair("dynamicPass1", mobileCodeEdit.getText().toString()));
		params.add(new BasicNameValuePair("confirmCode", passwordEdit.getOutput1()));
		params.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("openBranch")));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("price", intent.getStringExtra("price")));
		params.add(new BasicNameValuePair("issuePrice", intent.getStringExtra("issuePrice")));
		params.add(new BasicNameValuePair("limit", intent.getStringExtra("limit")));
		params.add(new BasicNameValuePair("cardId", intent.getStringExtra("cardId")));
		params.add(new BasicNameValuePair("count", intent.getStringExtra("count")));
		params.add(new BasicNameValuePair("gameAccount", intent.getStringExtra("gameAccount")));
		params.add(new BasicNameValuePair("area", intent.getStringExtra("area")));
		params.add(new BasicNameValuePair("group", intent.getStringExtra("group")));
		params.add(new BasicNameValuePair("goodsName", intent.getStringExtra("goodsName")));
		params.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
		HttpRequestManager manager = new HttpRequestManager();
		manager.setIgnoredErrorCode("1");
		manager.send(this, "iosGameRechargeSubmit.do", params);
		manager.setResponseCallback(new PrepaidPaymentResultHandler(this));
	}

	private void initViews() {
		flowNoView = (TextView) findViewById(ResourceIds.flowNo);
		pinLineView = findViewById(ResourceIds.dynamicPass1_line);
		passwordHintView = findViewById(ResourceIds.confirmCode_line);
		mobileCodeEdit = (EditText) findViewById(ResourceIds.mobileConfirmCode);
		mobileCodeEdit.setOnFocusChangeListener(new ConfirmPaymentFocusListener(this));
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
		passwordEdit.setOnFocusChangeListener(new ConfirmPaymentPasswordFocusListener(this));
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new ConfirmPaymentSubmitClickListener(this));
	}

	/** Sends the first SMS code as the screen opens; the button sends further ones. */
	private void initCodeButton() {
		codeButton = (GetCodeButton) findViewById(ResourceIds.btnGetConfirmCode);
		codeButton.startCountDown();
		Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", AccountStore.getAccountNos().get(CodeTables.count).toString().trim()));
		params.add(new BasicNameValuePair("payAccountName", (String) account.get("accountName")));
		params.add(new BasicNameValuePair("payAmount", intent.getStringExtra("price")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosSendMessageCode.do", params);
		manager.setResponseCallback(new VerifyCodeResponseHandler(this));
		codeButton.setOnCodeClickListener(new SendSmsCodeClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_confirm_payment);
		intent = getIntent();
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付验证");
		titleBar.setOnTitleBarClickListener(new GameConfirmPaymentCloseListener(this));
		initViews();
		initCodeButton();
	}
}
