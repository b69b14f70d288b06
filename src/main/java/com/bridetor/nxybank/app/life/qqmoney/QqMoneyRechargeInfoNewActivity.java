/*
 * Shows a game and Q币 recharge order taken from the launching Intent's extras, and drives its
 * confirmation. onCreate reads the isTurn and isHasCard preferences. buildPassword then shows
 * either the confirm button, which posts iosGameRechargeConfirm.do through requestRechargeConfirm,
 * or the password field with a next button, which posts the same endpoint through
 * submitPasswordRecharge. buildSignData and requestQrCode each build a summary of account, face
 * value and price ending in random digits: the first signs it with the password field's output,
 * and the second posts it to qrCodeios.do. submitRecharge takes a SignResult and, unless its code
 * is 0 or 1001, sends the whole order to iosGameRechargeSubmit.do, with every response going to a
 * handler class set on its HttpRequestManager.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class QqMoneyRechargeInfoNewActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	private TextView accountNoText;
	private TextView accountNameText;
	private TextView goodsNameText;
	private TextView limitText;
	private TextView priceText;
	private ButtonView confirmButton;
	/**
	 * Found by buildPassword under ResourceIds.ok; onClick sends its taps to
	 * submitPasswordRecharge, and submitRecharge disables it.
	 */
	ButtonView nextButton;
	private String emptyText = "";
	private PreferenceStore config;
	/**
	 * Loaded from the isTurn preference in onCreate; 1 hides the password row behind a next
	 * button, and -1 is the only value for which submitPasswordRecharge asks for a password.
	 */
	int isTurn;
	/**
	 * Starts at -1, but onCreate replaces it with the isHasCard preference before buildPassword
	 * reads it; -1 there selects the plain confirm button when isTurn is not 1.
	 */
	private int hasCard = -1;
	Dialog dialog;

	private TextView passwordLabel;
	private PassGuardEdit passwordEdit;
	/**
	 * Set by requestQrCode to the summary text it posts; submitRecharge declares a local of the
	 * same name, so it does not read this field.
	 */
	String signData;

	/*
	 * 提交充值
	 */
	final void submitRecharge(SignResult result) {
		Bundle bundle = getIntent().getExtras();
		// Code 0 shows the result's message and puts focus back on the password field so the user
		// can try again; no request is sent.
		if ("0".equals(result.getCode()))
		{
			MessageDialog.showNotice(this, result.getMessage());
			this.passwordEdit.requestFocus();
			this.passwordEdit.e();
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else {
			// Any other code goes ahead: getData supplies signSrcDataName and getSignature
			// supplies the local signData.
			String signSrcDataName = result.getData();
			String signData = result.getSignature();
			// Disabled before the request goes out so the next button cannot submit the same order
			// again; nothing in this class turns it back on.
			nextButton.setEnabled(false);
			ArrayList nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("payAccount", getIntent().getExtras().getString("accountNo")));
			// dynamicPass1 and confirmCode are always sent empty from this screen.
			nameValuePairs.add(new BasicNameValuePair("dynamicPass1", ""));
			nameValuePairs.add(new BasicNameValuePair("confirmCode", ""));
			nameValuePairs.add(new BasicNameValuePair("accountOpenBank", getIntent().getExtras().getString("openBranch")));
			// Branch name, and registMedium below, come from the CodeTables.history entry at index
			// CodeTables.count, so that index must point at the paying account's record.
			nameValuePairs.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("branchName")));
			nameValuePairs.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
			nameValuePairs.add(new BasicNameValuePair("price", getIntent().getExtras().getString("price")));
			nameValuePairs.add(new BasicNameValuePair("issuePrice", getIntent().getExtras().getString("issuePrice")));
			nameValuePairs.add(new BasicNameValuePair("limit", getIntent().getExtras().getString("limit")));
			nameValuePairs.add(new BasicNameValuePair("cardId", getIntent().getExtras().getString("cardId")));
			nameValuePairs.add(new BasicNameValuePair("count", getIntent().getExtras().getString("count")));
			nameValuePairs.add(new BasicNameValuePair("gameAccount", getIntent().getExtras().getString("gameAccount")));
			nameValuePairs.add(new BasicNameValuePair("goodsName", getIntent().getExtras().getString("goodsName")));
			nameValuePairs.add(new BasicNameValuePair("registMedium", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("registMedium")));
			nameValuePairs.add(new BasicNameValuePair("signData", signData));
			nameValuePairs.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));
			// qrFlag is fixed to qrcode on every submit from this screen.
			nameValuePairs.add(new BasicNameValuePair("qrFlag", "qrcode"));
			Logger.info("qgy", "iosGameRechargeSubmit params==" + nameValuePairs.toString());
			HttpRequestManager hr = new HttpRequestManager();
			hr.send(this, "iosGameRechargeSubmit.do", nameValuePairs);
			hr.setResponseCallback(new RechargeNewSubmitResponseHandler(this));
		}
	}

	/**
	 * Handler bound to this activity; what it does with messages lives in InfoNewActivityHandler.
	 */
	Handler handler = new InfoNewActivityHandler(this);

	private void buildTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值信息");
		titleBar.setOnTitleBarClickListener(new InfoNewCancelCallback(this));
	}

	private void buildInfoViews() {
		accountNoText = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_accountNo);
		// The account row is filled only when accountNo is present, masked by formatCardNumber and
		// given a leading space; otherwise the layout's own text stays.
		if (getIntent().getExtras().getString("accountNo") != null) {
			accountNoText.setText(" " + StringMasker.formatCardNumber(getIntent().getExtras().getString("accountNo")));
		}
		Logger.info("qgy", "accountNo:" + getIntent().getExtras().getString("accountNo"));
		accountNameText = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_accountName);
		// The holder's name comes from the customerNameCN extra in CodeTables, not from the
		// Intent.
		accountNameText.setText(CodeTables.getExtra("customerNameCN"));

		goodsNameText = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_qqmoney);
		goodsNameText.setText(getIntent().getExtras().getString("goodsName"));

		limitText = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_mianzhi);
		// Face value (limit) and price arrive as strings and are shown through
		// MoneyFormatter.formatCurrency.
		limitText.setText(MoneyFormatter.formatCurrency(getIntent().getExtras().getString("limit")));

		priceText = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_jiage);
		priceText.setText(MoneyFormatter.formatCurrency(getIntent().getExtras().getString("price")));

		confirmButton = (ButtonView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_ok);
		// Through onClick, taps on this confirm button reach requestRechargeConfirm.
		confirmButton.setOnClickListener(this);
	}

	/*
	 * 获取签名的签名数据
	 */
	final SignResult buildSignData() {
		// Builds 付款账号:<accountNo>;面值:<limit>;价格:<price>; followed by eight digits from
		// SignHelper.randomDigits, with no 元 on the amounts, unlike requestQrCode.
		StringBuffer sb = new StringBuffer();
		sb.append("付款账号:").append(getIntent().getExtras().getString("accountNo")).append(";");
		sb.append("面值:").append(getIntent().getExtras().getString("limit")).append(";");
		sb.append("价格:").append(getIntent().getExtras().getString("price")).append(";")
				.append(SignHelper.randomDigits(8));
		// Signs that text with the application and the password field's getOutput5 value, so
		// buildPassword must already have found passwordEdit; the result is the SignResult type
		// that submitRecharge accepts.
		return SignHelper.sign(this.getApplication(), sb.toString(), this.passwordEdit.getOutput5());// 获取签名
	}

	/*
	 * 请求充值确认
	 */
	private void requestRechargeConfirm() {
		// Sent from the confirm button; the parameters match submitPasswordRecharge, except that
		// registMedium and branch name come from AccountStore.getSignedAccounts() at
		// CodeTables.count rather than from CodeTables.history.
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cardId", getIntent().getExtras().getString("cardId")));
		params.add(new BasicNameValuePair("limit", getIntent().getExtras().getString("limit")));
		params.add(new BasicNameValuePair("price", getIntent().getExtras().getString("price")));
		params.add(new BasicNameValuePair("payAccount", getIntent().getExtras().getString("accountNo")));
		params.add(new BasicNameValuePair("goodsName", getIntent().getExtras().getString("goodsName")));
		params.add(new BasicNameValuePair("count", getIntent().getExtras().getString("count")));
		params.add(new BasicNameValuePair("gameAccount", getIntent().getExtras().getString("gameAccount")));
		params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(
				CodeTables.count)).get("registMedium")));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(
				CodeTables.count)).get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", getIntent().getExtras().getString("openBranch")));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("issuePrice", getIntent().getExtras().getString("issuePrice")));
		HttpRequestManager hr = new HttpRequestManager();

		hr.send(this, "iosGameRechargeConfirm.do", params);
		// Responses go to VerificationNewResponseHandler, while submitPasswordRecharge posts the
		// same endpoint with InfoNewSubmitResponseHandler.
		hr.setResponseCallback(new VerificationNewResponseHandler(this));
	}

	// --输入密码界面---以下
	public void buildPassword() {
		// Must run after setContentView, and after onCreate has loaded isTurn and hasCard, because
		// it sets up the PassGuardEdit and also picks which controls are visible.
		passwordLabel = (TextView) findViewById(ResourceIds.keymima);

		View passwordUnderline = findViewById(ResourceIds.keymimaveiw);
		String cipher = "YOUR_PASSGUARD_CIPHER_KEY";
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

		// The license comes from the psw_license string resource and is set on the class before
		// this instance is set up.
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setCipherKey(cipher);
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(false);
		passwordEdit.setButtonPressAnim(true);
		passwordEdit.a(true);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.b(false);
		// Input is capped at six characters, with encryption on and the typed text never shown.
		passwordEdit.setMaxLength(6);
		passwordEdit.setShowPassword(false);
		passwordEdit.c();

		// Fetches the confirm button again by the same id used in buildInfoViews, where its click
		// listener was set.
		confirmButton = (ButtonView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_ok);

		nextButton = (ButtonView) findViewById(ResourceIds.ok);
		nextButton.setOnClickListener(this);

		// isTurn 1 shows no password row and only the next button, relabelled 下一步.
		if (isTurn == 1) {
			passwordLabel.setVisibility(View.GONE);
			passwordEdit.setVisibility(View.GONE);
			passwordUnderline.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setText("下一步");
		} else {
			// Otherwise, hasCard -1 leaves only the confirm button, and any other hasCard value
			// shows the password row with the next button.
			if (hasCard == -1) {
				passwordLabel.setVisibility(View.GONE);
				passwordEdit.setVisibility(View.GONE);
				passwordUnderline.setVisibility(View.GONE);
				nextButton.setVisibility(View.GONE);
				confirmButton.setVisibility(View.VISIBLE);
			} else {
				passwordLabel.setVisibility(View.VISIBLE);
				passwordEdit.setVisibility(View.VISIBLE);
				passwordUnderline.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 提交
	 */
	public void submitPasswordRecharge() {
		// The password prompt applies only when isTurn is -1 and getOutput3() reports 0; for any
		// other isTurn the request goes out without this check.
		if (isTurn == -1 && passwordEdit.getOutput3() == 0) {
			passwordEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
		} else {
			// Same parameters as requestRechargeConfirm, but the account details come from
			// CodeTables.history at CodeTables.count.
			List params = new ArrayList();
			params.add(new BasicNameValuePair("cardId", getIntent().getExtras().getString("cardId")));
			params.add(new BasicNameValuePair("limit", getIntent().getExtras().getString("limit")));
			params.add(new BasicNameValuePair("price", getIntent().getExtras().getString("price")));
			params.add(new BasicNameValuePair("payAccount", getIntent().getExtras().getString("accountNo")));
			params.add(new BasicNameValuePair("goodsName", getIntent().getExtras().getString("goodsName")));
			params.add(new BasicNameValuePair("count", getIntent().getExtras().getString("count")));
			params.add(new BasicNameValuePair("gameAccount", getIntent().getExtras().getString("gameAccount")));
			params.add(new BasicNameValuePair("registMedium", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("registMedium")));
			params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank", getIntent().getExtras().getString("openBranch")));
			params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
			params.add(new BasicNameValuePair("issuePrice", getIntent().getExtras().getString("issuePrice")));
			Logger.info("qgy", "iosGameRechargeConfirm params==" + params.toString());
			HttpRequestManager hr = new HttpRequestManager();

			hr.send(this, "iosGameRechargeConfirm.do", params);
			hr.setResponseCallback(new InfoNewSubmitResponseHandler(this));
		}
	}

	// 请求二维码需要的信息
	public void requestQrCode() {
		// Unlike buildSignData, this text includes the QQ number (gameAccount) and adds 元 to the
		// amounts; for example, limit 10 and price 9.8 give …面值:10元;价格:9.8元; before the eight
		// random digits.
		signData = new StringBuffer().append("付款账号:").append(getIntent().getExtras().getString("accountNo"))
				.append(";").append("QQ号:").append(getIntent().getExtras().getString("gameAccount")).append(";")
				.append("面值:").append(getIntent().getExtras().getString("limit")).append("元;").append("价格:")
				.append(getIntent().getExtras().getString("price")).append("元;")
				.append(SignHelper.randomDigits(8)).toString();
		Logger.info("qgy", "signData = " + signData);
		// appCode is a new 16-digit random string on each call, sent along with the session token
		// from CodeTables.getToken().
		String appCode = SignHelper.randomDigits(16);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", appCode));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager hr = new HttpRequestManager();

		hr.send(this, "qrCodeios.do", params);
		hr.setResponseCallback(new QrCodeNewResponseHandler(QqMoneyRechargeInfoNewActivity.this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null) {
			String dynamicPass1 = data.getStringExtra("dynamicPass1");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Logger.info("qgy", "id:" + id);
		// These are two separate ifs, not else-if, but the ids differ, so each tap runs at most
		// one branch.
		if (id == ResourceIds.id_activity_qqmoney_recharge_info_ok) {
			requestRechargeConfirm();
		}
		if (id == ResourceIds.ok) {

			submitPasswordRecharge();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qqmoney_recharge_info);
		config = new PreferenceStore(this);
		// Both preferences must be read before buildPassword, which uses them to choose the
		// visible controls.
		isTurn = config.getInt("isTurn");
		hasCard = config.getInt("isHasCard");
		buildTitleBar();
		buildInfoViews();
		buildPassword();
		// 设置软键盘输入显示模式
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
