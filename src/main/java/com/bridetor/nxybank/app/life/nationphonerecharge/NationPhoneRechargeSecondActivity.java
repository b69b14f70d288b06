package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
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

/**
 * Second step of the phone top-up: shows the order built by NationPhoneRechargeMainActivity and pays it.
 * The next button takes the SMS route (iosMobileRechargeSubmit.do, then NationPhoneRechargeThirdOkActivity);
 * the ok button submits the same order and then signs with the V盾 (isTurn -1) or asks for a QR code.
 */
public class NationPhoneRechargeSecondActivity extends BaseActivity {
	String phoneNumber;  // 手机号
	String money;        // 面值
	String payAccount;   // 付款账号
	String price;        // 优惠价, "¥9.98"
	String companyName;  // 运营商代码 001/002/003
	String cardId;       // 运营商编号
	String extraText;    // 运营商名称
	String registMedium;
	String signData;     // 二维码签名原文
	String spareTextW;   // 可用余额
	String spareTextX;   // 开户网点
	int turnType;        // -1 V盾加签, 其它 二维码
	Dialog dialog;
	Handler handler = new SecondActivityHandler(this);
	ButtonView okButton;
	PassGuardEdit pinEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_second_main);
		PreferenceStore store = new PreferenceStore(this);
		turnType = store.getInt("isTurn");

		TitleBar titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认充值信息");

		Bundle extras = getIntent().getExtras();
		payAccount = extras.getString("payAccount");
		phoneNumber = extras.getString("actv");
		money = extras.getString("mz");
		price = extras.getString("tv_yhj2");
		companyName = extras.getString("code");
		cardId = companyName;
		extraText = extras.getString("postFeeCode");
		registMedium = extras.getString("registMedium");
		((TextView) findViewById(ResourceIds.payphoneAccount)).setText(StringMasker.formatCardNumber(payAccount));
		((TextView) findViewById(ResourceIds.mobileNumber)).setText(phoneNumber);
		((TextView) findViewById(ResourceIds.payMoney)).setText(money + "元");
		((TextView) findViewById(ResourceIds.payYhj)).setText(price);

		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		pinEdit.setButtonPressAnim(true);
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a);
		pinEdit.b(false);
		pinEdit.setShowPassword(false);
		pinEdit.setMaxLength(6);
		pinEdit.c();

		okButton = (ButtonView) findViewById(ResourceIds.ok);
		ButtonView nextButton = (ButtonView) findViewById(ResourceIds.next);
		// isTurn 1: no V盾, ok leads to the QR code; isHasCard -1: SMS route only; else V盾 password and ok.
		int hasCard = store.getInt("isHasCard");
		boolean showPin = turnType != 1 && hasCard != -1;
		int pinState = showPin ? View.VISIBLE : View.GONE;
		findViewById(ResourceIds.keymima).setVisibility(pinState);
		findViewById(ResourceIds.keymimaveiw).setVisibility(pinState);
		pinEdit.setVisibility(pinState);
		okButton.setVisibility(turnType == 1 || showPin ? View.VISIBLE : View.GONE);
		nextButton.setVisibility(turnType != 1 && hasCard == -1 ? View.VISIBLE : View.GONE);
		if (turnType == 1) {
			okButton.setText("下一步");
		}

		bind(titleBar, nextButton);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/** Wires this screen's helpers and asks for the balance (NationPhoneRechargeSecondNewActivity wires its own). */
	void bind(TitleBar titleBar, ButtonView nextButton) {
		titleBar.setOnTitleBarClickListener(new SecondActivityCloseCallback(this));
		okButton.setOnClickListener(new ConfirmClickListener(this));
		nextButton.setOnClickListener(new RechargeSubmitClickListener(this));
		send("iosAccountQuery.do", balanceParams(), new SubAccountQueryCallback(this));
	}

	final List<BasicNameValuePair> balanceParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("accountNo", payAccount));
		return params;
	}

	final void send(String endpoint, List<BasicNameValuePair> params, JsonCallback callback) {
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, endpoint, params);
		manager.setResponseCallback(callback);
	}

	/** The text that is signed or shown with the QR code: account, phone, face value and price, then 8 random digits. */
	private String buildSignText() {
		return "付款账号:" + payAccount + ";充值号码:" + phoneNumber + ";面值:" + money + "元;价格:"
				+ price.substring(1) + "元;" + SignHelper.randomDigits(8);
	}

	/** Submits the order; OrderResultCallback then signs (turnType -1) or asks for the QR code. */
	final void submitRecharge() {
		if (turnType == -1 && pinEdit.getOutput3() == 0) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		send("iosMobileRechargeSubmit.do", orderParams(), submitCallback());
	}

	JsonCallback submitCallback() {
		return new OrderResultCallback(this);
	}

	final List<BasicNameValuePair> orderParams() {
		Map account = AccountStore.getSignedAccounts().get(CodeTables.count);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("limit", money));
		params.add(new BasicNameValuePair("price", price.substring(1)));
		params.add(new BasicNameValuePair("phone", phoneNumber));
		params.add(new BasicNameValuePair("payAccount", payAccount));
		params.add(new BasicNameValuePair("companyName", companyName));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
		params.add(new BasicNameValuePair("registMedium", registMedium));
		params.add(new BasicNameValuePair("cardId", cardId));
		return params;
	}

	/** Runs on the signing thread (SignRunnable). */
	final SignResult buildSecureData() {
		pinEdit.getEncryptPIN();
		return SignHelper.sign(getApplication(), buildSignText(), pinEdit.getDecryptPIN());
	}

	/** Code "0" (wrong password) and "1001" show the message; otherwise the signed order is confirmed. */
	final void handleResponse(SignResult signResult) {
		if ("0".equals(signResult.getCode()) || "1001".equals(signResult.getCode())) {
			MessageDialog.showNotice(this, signResult.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
			return;
		}
		okButton.setEnabled(false);
		List<BasicNameValuePair> params = orderParams();
		params.add(new BasicNameValuePair("dynamicPass1", ""));
		params.add(new BasicNameValuePair("confirmCode", ""));
		params.add(new BasicNameValuePair("signData", signResult.getSignature()));
		params.add(new BasicNameValuePair("signSrcDataName", signResult.getData()));
		params.add(new BasicNameValuePair("qrFlag", "qrcode"));
		send("iosMobileRechargeConfirm.do", params, confirmCallback());
	}

	JsonCallback confirmCallback() {
		return new RechargeSuccessCallback(this);
	}

	/** Asks the server for a QR code of the order text; QrCodeCallback opens the QR screen. */
	final void requestQrCode() {
		signData = buildSignText();
		Logger.info("dev", "signData = " + signData);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		send("qrCodeios.do", params, qrCodeCallback());
	}

	JsonCallback qrCodeCallback() {
		return new QrCodeCallback(this);
	}
}
