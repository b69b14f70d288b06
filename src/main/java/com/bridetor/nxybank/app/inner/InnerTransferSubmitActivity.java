/*
 * Runs the SMS-code confirmation step of a same-bank transfer and asks the server for a code as
 * soon as the screen opens. onCreate binds the title bar, challenge text, the two code inputs and
 * the submit button. It wires the code button and sends the request last, so every view field is
 * already found when the request goes out and its response listener gets the activity. Transfer
 * details come in as Intent extras. The payer's name and opening branch come from the
 * signed-account map at index CodeTables.count, and the mobile number from the CodeTables extras.
 * Each listener is given this activity.
 */
package com.bridetor.nxybank.app.inner;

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
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * The SMS-code step of a same-bank transfer (also the face-to-face payment's): it sends the code on
 * opening and takes the code and the trade password.
 */
public class InnerTransferSubmitActivity extends BaseActivity {

	private TitleBar titleBar;
	/**
	 * Found in initChallenge but never written in this class.
	 */
	public TextView flowNoView;
	private TextView challengeView;

	public ImageView confirmCodeLine;

	public GetCodeButton getCodeButton;
	public EditText dynamicPassEdit;
	public ImageView dynamicPassLine;

	ButtonView okButton;
	public PassGuardEdit confirmCodeEdit = null;
	/**
	 * Kept from the Intent in initChallenge and not read again in this class.
	 */
	String payAccount;
	SpannableString hintText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_inner_transfer_submit);

		initTitleBar();
		initChallenge();
		initPassInputs();
		initSubmitButton();
		initGetCodeButton();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("行内转账");
		// Title-bar clicks go to SubmitCompleteCallback, which is given this activity.
		titleBar.setOnTitleBarClickListener(new SubmitCompleteCallback(this));
	}

	private void initChallenge() {
		challengeView = (TextView) findViewById(ResourceIds.challenge);
		flowNoView = (TextView) findViewById(ResourceIds.flowNo);
		// This is the same extra that initGetCodeButton reads through getExtras().getString. Both
		// calls return the same String.
		payAccount = getIntent().getStringExtra("payAccount");
		challengeView.setText(getIntent().getStringExtra("challenge"));
	}

	private void initPassInputs() {
		dynamicPassLine = (ImageView) findViewById(ResourceIds.dynamicPass1_line);
		// 使用键盘
		dynamicPassEdit = (EditText) findViewById(ResourceIds.dynamicPass1);
		// Focus changes on the plain edit go to SubmitPasswordFocusListener, which can reach
		// dynamicPassLine through the public field.
		dynamicPassEdit.setOnFocusChangeListener(new SubmitPasswordFocusListener(this));

		confirmCodeLine = (ImageView) findViewById(ResourceIds.confirmCode_line);
		// 使用安全输入控
		confirmCodeEdit = (PassGuardEdit) findViewById(ResourceIds.confirmCode);
		// The license is set on the class itself, before this instance is configured.
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		confirmCodeEdit.setEncrypt(true);
		confirmCodeEdit.b(false);
		confirmCodeEdit.setButtonPress(true);
		confirmCodeEdit.setCipherKey("YOUR_CIPHER_KEY");
		confirmCodeEdit.setWatchOutside(true);
		confirmCodeEdit.setButtonPress(false);
		// Input is cut off at 18 characters.
		confirmCodeEdit.setMaxLength(18);
		confirmCodeEdit.setReorder(PassGuardEdit.a);
		confirmCodeEdit.c();
		// Focus changes on the secure edit go to SubmitPhoneFocusListener, which can reach
		// confirmCodeLine through the public field.
		confirmCodeEdit.setOnFocusChangeListener(new SubmitPhoneFocusListener(this));
	}

	private void initSubmitButton() {
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new SubmitConfirmClickListener(this));
	}

	private void initGetCodeButton() {
		getCodeButton = (GetCodeButton) findViewById(ResourceIds.getCode_btn);
		// The countdown starts before the request is built, so the button is already waiting while
		// the first code is sent.
		getCodeButton.startCountDown();

		Intent intent = getIntent();
		// Each pair becomes one named request field. payAccount and payAmount need the Intent to
		// carry an extras Bundle; otherwise getExtras() returns null.
		List params = new ArrayList();
		params.add(new BasicNameValuePair("payAccount", intent.getExtras().getString("payAccount")));
		// The same account map is read again for openBranch below. An index outside the
		// signed-account list throws IndexOutOfBoundsException.
		params.add(new BasicNameValuePair("payAccountName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
				.get("accountName")));
		params.add(new BasicNameValuePair("payAmount", intent.getExtras().getString("payAmount")));
		params.add(new BasicNameValuePair("recAccount", intent.getStringExtra("recAccount")));
		params.add(new BasicNameValuePair("recAccountName", intent.getStringExtra("recAccountName")));
		// Extras that are missing go in as pairs with null values rather than being left out.
		params.add(new BasicNameValuePair("payRem", intent.getStringExtra("payRem")));
		params.add(new BasicNameValuePair("payUse", intent.getStringExtra("payUse")));
		params.add(new BasicNameValuePair("mobileNo", CodeTables.getExtra("session_mobileNo")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts()
				.get(CodeTables.count)).get("openBranch")));
		params.add(new BasicNameValuePair("tranType", "0"));
		HttpRequestManager requester = new HttpRequestManager();
		requester.send(this, "iosSendMessageCode.do", params);
		// The server's reply to this request is handled by SubmitSmsCodeResponseListener, not by
		// this class.
		requester.setResponseCallback(new SubmitSmsCodeResponseListener(this));
		// This automatic request is sent once for each onCreate. Later taps on the code button go
		// through SubmitSmsCodeClickListener.
		getCodeButton.setOnCodeClickListener(new SubmitSmsCodeClickListener(this));
	}
}
