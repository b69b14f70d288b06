/*
 * Shows a confirmation screen for an in-bank transfer whose details arrive as intent extras, and
 * sends the submit, sign and confirm requests for it. onCreate reads the isTurn and isHasCard
 * preferences and fills the summary views. initPasswordInput uses those two values to show one of
 * three layouts: the PIN field with okButton, okButton alone labelled as the next step, or
 * nextButton alone. submitTransfer posts the details to iosInnerTransferSubmit.do, signTransfer
 * signs a text built from the transfer with the entered PIN, and handleSignResult posts that
 * signature to iosInnerTransferConfrim.do. requestQrCode posts its own sign text to qrCodeios.do,
 * and all paying-account request fields come from the AccountStore entry at index
 * CodeTables.count.
 */
package com.bridetor.nxybank.app.inner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerTransferInquiryActivity extends BaseActivity {

	private TitleBar titleBar;

	private TextView payAccountText;// 付款人信息
	private TextView recAccountText;// 收款人信息
	private TextView payAmountText;// 转账金额
	private TextView feeText;// 手续费
	private TextView payUseText;// 转账用途
	private TextView payRemText;// 转账留言

	private PassGuardEdit pinEdit;
	private ButtonView nextButton;

	ButtonView okButton;
	/**
	 * Submit response whose challenge and recAccountOpenBank handleSignResult reads with
	 * optString, so it must be non-null before a sign result is handled.
	 */
	JSONObject response;

	private PreferenceStore qrCodeConfig;

	/**
	 * Read from the isTurn preference; 1 selects the okButton-only layout, and -1 makes
	 * submitTransfer insist on a PIN entry.
	 */
	int isTurn;

	private RelativeLayout feeLayout;

	private TextView passwordLabel;

	/**
	 * Last sign text built by requestQrCode, including its eight trailing digits.
	 */
	String signData;
	/**
	 * Dismissed by handleSignResult on both failure codes, only when non-null.
	 */
	Dialog dialog;
	/**
	 * Replaced in onCreate by the isHasCard preference; when isTurn is not 1, a value of -1 hides
	 * the PIN field and shows nextButton instead.
	 */
	private int hasCard = -1;
	/**
	 * Used only for the payer line on screen; every request takes the paying account number from
	 * the AccountStore entry instead.
	 */
	String payAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_inner_transfer_inquiry);

		qrCodeConfig = new PreferenceStore(this);
		isTurn = qrCodeConfig.getInt("isTurn");
		hasCard = qrCodeConfig.getInt("isHasCard");

		// initPasswordInput must run after isTurn and hasCard are read, because it picks the
		// layout from them, and before bindListeners, because it is where nextButton and okButton
		// are assigned.
		initTitleBar();
		initViews();
		initPasswordInput();
		bindListeners();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 一打开activity先隐藏输入法

	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("支付信息确认");
		titleBar.setOnTitleBarClickListener(new InquiryGoHomeCallback(this));
	}

	private void initViews() {
		payAccountText = (TextView) findViewById(ResourceIds.pay);
		recAccountText = (TextView) findViewById(ResourceIds.rec);
		payAmountText = (TextView) findViewById(ResourceIds.payAmount);
		feeText = (TextView) findViewById(ResourceIds.chargeFee);
		payUseText = (TextView) findViewById(ResourceIds.payUse);
		payRemText = (TextView) findViewById(ResourceIds.payRem);
		feeLayout = (RelativeLayout) findViewById(ResourceIds.feeLayout);

		Intent intent = getIntent();
		intent.getExtras();
		payAccount = intent.getStringExtra("payAccount");
		// The payer line is the customer name from CodeTables, a line break, then the formatted
		// card number.
		payAccountText.setText(String.format("%s\n%s", CodeTables.getExtra("customerNameCN"),
				StringMasker.formatCardNumber(payAccount)));// 付款人信息
		recAccountText.setText(String.format("%s\n%s",
				intent.getStringExtra("recAccountName"),
				StringMasker.groupInFours(intent.getStringExtra("recAccount"))));

		payAmountText.setText(MoneyFormatter.formatAmount(intent
				.getStringExtra("payAmount")));
		// A missing or empty fee shows as zero; for example, a chargeFee of "2.00" shows as
		// 手续费2.00元.
		if (intent.getStringExtra("chargeFee") == null
				|| "".equals(intent.getStringExtra("chargeFee"))) {
			feeText.setText("手续费0.00元");
		} else {
			feeText.setText("手续费" + intent.getStringExtra("chargeFee") + "元");
		}
		payUseText.setText(intent.getStringExtra("payUse"));
		payRemText.setText(intent.getStringExtra("payRem"));

	}

	/** 绑定点击事件 */
	private void bindListeners() {
		nextButton.setOnClickListener(new SubmitTransferClickListener(this));
		okButton.setOnClickListener(new InquiryClickListener(this));

	}

	final void submitTransfer() {
		// The PIN check applies only when isTurn is -1; with any other isTurn value the request is
		// sent even when getOutput3 reports zero.
		if (isTurn == -1 && pinEdit.getOutput3() == 0) {
			MessageDialog.showNotice(this, "请输入V盾密码！");
		} else {
			Intent intent = getIntent();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("recAccount", intent
					.getStringExtra("recAccount")));
			params.add(new BasicNameValuePair("recAccountName", intent
					.getStringExtra("recAccountName")));
			params.add(new BasicNameValuePair("payAmount", MoneyFormatter
					.stripCommas(intent.getStringExtra("payAmount"))));
			// recAccountOpenBank is filled from the paying account's openBranch, the same value as
			// accountOpenBank below. AccountStore.getSignedAccounts() must hold an entry at index
			// CodeTables.count.
			params.add(new BasicNameValuePair("recAccountOpenBank",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count)).get("openBranch")));
			params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore
					.getSignedAccounts().get(CodeTables.count))
					.get("accountNo")));
			params.add(new BasicNameValuePair("payRem", intent
					.getStringExtra("payRem")));
			params.add(new BasicNameValuePair("accountOpenBankName",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count)).get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count)).get("openBranch")));
			params.add(new BasicNameValuePair("payUse", intent
					.getStringExtra("payUse")));
			params.add(new BasicNameValuePair("registMedium",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count))
							.get("registMedium")));
			// The submit request sends paybookFlag 0, while the signed confirm request sends 1.
			params.add(new BasicNameValuePair("paybookFlag", "0"));
			params.add(new BasicNameValuePair("customerNameCN",
					CodeTables.getExtra("customerNameCN")));

			HttpRequestManager httpRequest = new HttpRequestManager();
			httpRequest.send(this, "iosInnerTransferSubmit.do",
					params);
			// The reply is handled by InquiryResponseCallback, which receives this activity.
			httpRequest
					.setResponseCallback(new InquiryResponseCallback(this));
		}
	}

	/** V盾签名 */
	public SignResult signTransfer(JSONObject response) {
		SignResult signResult = null;
		try {
			Bundle bundle = new Bundle();
			Intent intent = getIntent();
			bundle.putString("recAccountName",
					intent.getStringExtra("recAccountName"));
			bundle.putString("recAccount",
					intent.getStringExtra("recAccount"));
			bundle.putString("payAmount", intent.getStringExtra("payAmount"));
			bundle.putString("payUse", intent.getStringExtra("payUse"));
			bundle.putString("payRem", intent.getStringExtra("payRem"));
			bundle.putString("phoneNo", intent.getStringExtra("phoneNo"));
			bundle.putString("challenge", response.getString("challenge"));
			bundle.putString("recAccountOpenBank",
					response.getString("recAccountOpenBank"));
			bundle.putString("totalNo", response.getString("totalNo"));

			StringBuffer sb = new StringBuffer();

			// With recAccount 6222 and name Li, the text reads
			// 付款账号:<accountNo>;收款账号:6222;收款人名称:Li;金额:; and is then followed by the payAmount value
			// and eight digits from SignHelper.randomDigits.
			sb.append("付款账号").append(":")
					.append((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"))
					.append(";").append("收款账号").append(":")
					.append(intent.getStringExtra("recAccount")).append(";")
					.append("收款人名称").append(":")
					.append(intent.getStringExtra("recAccountName"))
					.append(";").append("金额").append(":").append(";");
			sb.append(MoneyFormatter.stripCommas(intent.getStringExtra("payAmount")));
			sb.append(SignHelper.randomDigits(8));

			// The PIN returned by getDecryptPIN is passed together with the built text to
			// SignHelper.sign.
			pinEdit.getEncryptPIN();
			String decodePassword = pinEdit.getDecryptPIN();

			signResult = SignHelper.sign(getApplication(), sb.toString(),
					decodePassword);

		} catch (JSONException e) {
			ToastUtils.showShortToast(this,
					"后台数据解析，请联系服务器客服！");
		}
		return signResult;
	}

	public void handleSignResult(SignResult result) {
		Intent intent = getIntent();
		intent.getExtras();
		// Code "0" shows the message and returns focus to the PIN field for another try, and code
		// "1001" shows a notice dialog. Any other code is treated as a signature to send on.
		if ("0".equals(result.getCode())) {
			ToastUtils.showShortToast(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
			if (dialog != null) {
				dialog.dismiss();
			}
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			if (dialog != null) {
				dialog.dismiss();
			}
		} else {
			String signSrcDataName = result.getData();
			String signDataValue = result.getSignature();
			// okButton is disabled before the confirm request is sent, so it cannot be pressed
			// again while that request is pending.
			okButton.setEnabled(false);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("signSrcDataName",
					signSrcDataName));
			params.add(new BasicNameValuePair("signData", signDataValue));
			params.add(new BasicNameValuePair("recAccount", intent
					.getStringExtra("recAccount")));
			params.add(new BasicNameValuePair("recAccountName", intent
					.getStringExtra("recAccountName")));
			// challenge and recAccountOpenBank come from the submit response, as in signTransfer.
			params.add(new BasicNameValuePair("challenge", response
					.optString("challenge")));
			params.add(new BasicNameValuePair("payAmount", MoneyFormatter
					.stripCommas(intent.getStringExtra("payAmount"))));
			params.add(new BasicNameValuePair("recAccountOpenBank", response
					.optString("recAccountOpenBank")));
			params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore
					.getSignedAccounts().get(CodeTables.count))
					.get("accountNo")));
			params.add(new BasicNameValuePair("payRem", intent
					.getStringExtra("payRem")));
			params.add(new BasicNameValuePair("accountOpenBankName",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count))
							.get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count)).get("openBranch")));
			params.add(new BasicNameValuePair("payUse", intent
					.getStringExtra("payUse")));
			params.add(new BasicNameValuePair("registMedium",
					(String) ((Map) AccountStore.getSignedAccounts().get(
							CodeTables.count))
							.get("registMedium")));
			// signSrcDataName and signData carry the signed text and signature from the result;
			// intent fields are resent unchanged.
			params.add(new BasicNameValuePair("paybookFlag", "1"));
			params.add(new BasicNameValuePair("customerName",
					CodeTables.getExtra("customerNameCN")));
			params.add(new BasicNameValuePair("dynamicPass1", ""));
			params.add(new BasicNameValuePair("confirmCode", ""));
			params.add(new BasicNameValuePair("addPayBook", ""));
			params.add(new BasicNameValuePair("securityPassword", ""));
			params.add(new BasicNameValuePair("certCN", ""));
			params.add(new BasicNameValuePair("password1", ""));
			params.add(new BasicNameValuePair("flag", "qrcode"));

			// The phoneNo extra must be present here, since equals is called on it; the value 0000
			// leaves the parameter out.
			if (!intent.getStringExtra("phoneNo").equals("0000")) {
				params.add(new BasicNameValuePair("phoneNo", intent
						.getStringExtra("phoneNo")));
			}
			HttpRequestManager httpRequest = new HttpRequestManager();
			// The confirm reply goes to InquiryNewSuccessResponseListener.
			httpRequest.send(this, "iosInnerTransferConfrim.do",
					params);
			httpRequest
			.setResponseCallback(new InquiryNewSuccessResponseListener(
					this));

		}
	}

	public void initPasswordInput() {
		passwordLabel = (TextView) findViewById(ResourceIds.keymima);
		View lineView = (View) findViewById(ResourceIds.keymimaveiw);
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		// The license is set on the class before the instance is configured; input is encrypted
		// and limited to six characters, shown masked.
		PassGuardEdit.setLicense(getResources().getString(
				StringIds.psw_license));// 设置控件 license
		pinEdit.setEncrypt(true);// 设置控件 是否是加密输入框
		pinEdit.setCipherKey("YOUR_CIPHER_KEY");// 设置控件 加密密钥
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);// 设置控件 是否按钮点击效果
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a);// 设置控件 键盘排列方式
		pinEdit.b(false);
		pinEdit.setShowPassword(false);// 设置控件 密码是否明文显示
		pinEdit.setMaxLength(6);// 设置控件 最大密码输入长度
		pinEdit.c();
		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton = (ButtonView) findViewById(ResourceIds.ok);

		// isTurn 1 hides the PIN row and relabels okButton as the next step; otherwise hasCard -1
		// shows only nextButton, and any other hasCard shows the PIN row with okButton.
		if (isTurn == 1) {
			passwordLabel.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText("下一步");
		} else {
			if (hasCard == -1) {
				passwordLabel.setVisibility(View.GONE);
				pinEdit.setVisibility(View.GONE);
				lineView.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
			} else {
				passwordLabel.setVisibility(View.VISIBLE);
				pinEdit.setVisibility(View.VISIBLE);
				lineView.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.GONE);
				okButton.setVisibility(View.VISIBLE);
			}
		}

		// Focus is requested even when the layout above hid the PIN field.
		if (pinEdit != null) {
			pinEdit.requestFocus();
		}
	}

	/** 二维码请求方法 */
	public void requestQrCode() {
		Intent intent = getIntent();
		// Sixteen digits from SignHelper.randomDigits, sent as appCode.
		String appCode = SignHelper.randomDigits(16);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		HttpRequestManager httpRequest = new HttpRequestManager();
		StringBuffer sb = new StringBuffer();

		sb.append("付款账号:")
				.append((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo"))
				.append(";");
		sb.append("收款账号:").append(intent.getStringExtra("recAccount"))
				.append(";");
		sb.append("收款人名称:").append(intent.getStringExtra("recAccountName"))
				.append(";");

		sb.append("金额:").append(
				MoneyFormatter.stripCommas(intent.getStringExtra("payAmount")));
		sb.append("元;");

		// With amount 100.00 the stored text ends 金额:100.00元; followed by eight digits from
		// SignHelper.randomDigits, unlike signTransfer's text, which puts the amount after 金额:;.
		signData = sb.toString() + SignHelper.randomDigits(8);

		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", appCode));
		// The session value is the token from CodeTables; the reply goes to InquiryQrcodeCallback.
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		httpRequest.send(this, "qrCodeios.do", params);
		httpRequest.setResponseCallback(new InquiryQrcodeCallback(this));

	}

	/**
	 * Created with the activity instance, so it is bound to the thread that constructs the
	 * activity.
	 */
	Handler handler = new InquiryMessageHandler(this);
}
