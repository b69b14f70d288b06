package com.bridetor.nxybank.app.life.electriccharge;

import android.app.Dialog;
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
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 电费缴费信息页. The stored isTurn and isHasCard values pick the route: isTurn 1 pays by QR code
 * (okButton "下一步"), isHasCard -1 pays by SMS code and trade password (nextButton), otherwise the
 * V盾 password is typed here and the payment is signed (okButton).
 */
public class ElectricChargeInfoActivity extends BaseActivity {
	private TitleBar titleBar;
	ButtonView okButton;
	private ButtonView nextButton;
	private PassGuardEdit pinEdit;
	Dialog loadingDialog;
	Handler handler = new ElectricChargeInfoHandler(this);
	private int turnState;
	private int hasCardFlag;

	String accountNo;
	String signData;
	String city;
	String feeCode;
	String feeNo;
	String accountName;
	String openBank;
	String powerSupplyName;
	String payMoney;
	String challenge;
	String[] msgValues;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费信息");
		titleBar.setOnTitleBarClickListener(new ElectricChargeInfoCancelListener(this));
	}

	private void initViews() {
		Bundle extras = getIntent().getExtras();
		city = extras.getString("city");
		feeCode = extras.getString("feeCode");
		feeNo = extras.getString("feeNo");
		accountNo = extras.getString("accountNo");
		accountName = extras.getString("accountName");
		openBank = extras.getString("openBank");
		powerSupplyName = extras.getString("powerSupplyName");
		payMoney = extras.getString("payMoney");
		challenge = extras.getString("challenge");
		msgValues = extras.getStringArray("msgValues");

		((TextView) findViewById(ResourceIds.paymentAccount)).setText(StringMasker.formatCardNumber(accountNo));
		((TextView) findViewById(ResourceIds.accountName)).setText(accountName);
		((TextView) findViewById(ResourceIds.payMoney)).setText(MoneyFormatter.formatCurrency(payMoney));
		((TextView) findViewById(ResourceIds.city)).setText(city);
		((TextView) findViewById(ResourceIds.power_supply_componey)).setText(powerSupplyName);
		((TextView) findViewById(ResourceIds.serial_number)).setText(feeNo);
	}

	private void initPinPad() {
		TextView pinHintText = (TextView) findViewById(ResourceIds.keymima);
		View pinHintView = findViewById(ResourceIds.keymimaveiw);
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
		nextButton = (ButtonView) findViewById(ResourceIds.next);
		boolean pinShown = turnState != 1 && hasCardFlag != -1;
		pinHintText.setVisibility(pinShown ? View.VISIBLE : View.GONE);
		pinEdit.setVisibility(pinShown ? View.VISIBLE : View.GONE);
		pinHintView.setVisibility(pinShown ? View.VISIBLE : View.GONE);
		okButton.setVisibility(turnState == 1 || pinShown ? View.VISIBLE : View.GONE);
		nextButton.setVisibility(turnState == 1 || pinShown ? View.GONE : View.VISIBLE);
		if (turnState == 1) {
			okButton.setText("下一步");
		}
		okButton.setOnClickListener(new ElectricChargeInfoQueryClickListener(this));
		nextButton.setOnClickListener(new ElectricChargeInfoNextClickListener(this));
	}

	/** The text the V盾 or the QR-code phone signs. */
	private String buildSignSource() {
		return "缴费代码:" + feeCode + ";付款账号:" + accountNo + ";缴费号码:" + feeNo + ";付款金额:"
				+ payMoney + "元;";
	}

	/**
	 * okButton: with isTurn -1 the typed V盾 password signs the payment off the main thread,
	 * otherwise the payment is handed to the QR-code phone.
	 */
	final void submit() {
		if (turnState == -1) {
			if (pinEdit.getOutput3() == 0) {
				pinEdit.requestFocus();
				MessageDialog.showNotice(this, "请输入V盾密码！");
				return;
			}
			loadingDialog = DialogHelper.createImageDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			new Thread(new ElectricChargeInfoTask(this)).start();
		} else {
			signData = buildSignSource();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("signData", signData));
			params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
			params.add(new BasicNameValuePair("session", CodeTables.getToken()));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "qrCodeios.do", params);
			request.setResponseCallback(new ElectricChargeInfoQrCallback(this));
		}
	}

	/** Runs on ElectricChargeInfoTask's thread. */
	final SignResult requestSign() {
		return SignHelper.sign(getApplication(), buildSignSource(), pinEdit.getDecryptPIN());
	}

	/**
	 * "0" (wrong V盾 password) and "1001" (no V盾) show the message; any other code is a signature,
	 * sent with the payment's step 2.
	 */
	final void onSignResult(SignResult result) {
		if ("0".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else {
			okButton.setEnabled(false);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("signData", result.getSignature()));
			params.add(new BasicNameValuePair("signSrcDataName", result.getData()));
			params.add(new BasicNameValuePair("feeCode", feeCode));
			params.add(new BasicNameValuePair("payAccount", accountNo));
			params.add(new BasicNameValuePair("payAmount", payMoney));
			params.add(new BasicNameValuePair("feeNo", feeNo));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosFeeChargeStep2.do", params);
			request.setResponseCallback(new ElectricChargeInfoSubmitCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_info);
		PreferenceStore store = new PreferenceStore(this);
		turnState = store.getInt("isTurn");
		hasCardFlag = store.getInt("isHasCard");
		initTitleBar();
		initViews();
		initPinPad();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
