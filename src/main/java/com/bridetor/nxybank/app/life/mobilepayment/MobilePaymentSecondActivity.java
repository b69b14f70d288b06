package com.bridetor.nxybank.app.life.mobilepayment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.AppConfig;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.app.qrcode.QRcodeSubmitActivity;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.DialogHelper;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动缴费确认: shows the payer and the amount passed by the main screen. Without a V盾
 * (isHasCard -1) the next button goes the SMS way (SubmitClickListener: step 1, then
 * MobilePaymentThirdOKActivity); with one, the ok button sends step 1 and then signs with the V盾
 * PIN (isTurn -1) or asks for a QR code to confirm on the V盾 phone (isTurn 1).
 */
public class MobilePaymentSecondActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView paymentAccountView, accountNameView, keyboardHint;
	TextView mobileNumberView, payMoneyView;
	private ButtonView okButton, nextButton;
	private PassGuardEdit pinEdit;
	private int turnState, hasCardFlag;

	String msgValue, msgDesc, registMedium, customerName, payMoney, currencyType, reserved, accountNo, openBank, signData;
	Dialog progressDialog;
	Handler handler = new SecondActivityHandler(this);

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(getResources().getString(StringIds.app_ydhf));
		titleBar.setOnTitleBarClickListener(new ActivityDismissCallback(this));
	}

	private void readIntentExtras() {
		paymentAccountView = (TextView) findViewById(ResourceIds.paymentAccount);
		accountNameView = (TextView) findViewById(ResourceIds.accountName);
		mobileNumberView = (TextView) findViewById(ResourceIds.mobileNumber);
		payMoneyView = (TextView) findViewById(ResourceIds.payMoney);
		Bundle extras = getIntent().getExtras();
		accountNo = extras.getString("accountNo");
		openBank = extras.getString("openBank");
		customerName = extras.getString("accountName");
		payMoney = extras.getString("payMoney");
		msgDesc = extras.getString("msgDesc");
		msgValue = extras.getString("msgValue");
		registMedium = extras.getString("registMedium");
		currencyType = extras.getString("currencyType");
		paymentAccountView.setText(StringMasker.formatCardNumber(accountNo));
		accountNameView.setText(customerName);
		mobileNumberView.setText(extras.getString("payPhoneNumber"));
		payMoneyView.setText(payMoney);
	}

	/** turnState 1: no PIN, ok reads 下一步 (QR); isHasCard -1: only next (SMS); else PIN and ok. */
	private void initViews() {
		keyboardHint = (TextView) findViewById(ResourceIds.keymima);
		View keyboardLine = findViewById(ResourceIds.keymimaveiw);
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setReorder(PassGuardEdit.a);
		pinEdit.setMaxLength(6);
		pinEdit.c();
		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		if (turnState == 1) {
			keyboardHint.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			keyboardLine.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			okButton.setText("下一步");
		} else if (hasCardFlag == -1) {
			keyboardHint.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			keyboardLine.setVisibility(View.GONE);
			okButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.GONE);
		}
		nextButton.setOnClickListener(new SubmitClickListener(this));
		okButton.setOnClickListener(new BackClickListener(this));
	}

	/** The signed text: account, fee code 100010, the phone number and the amount, then 8 random digits. */
	private String buildSignData() {
		return "缴费代码:100010;付款账号:" + accountNo + ";缴费号码:" + mobileNumberView.getText().toString()
				+ ";付款金额:" + payMoney.replace("元", "").trim() + ";" + SignHelper.randomDigits(8);
	}

	/**
	 * The V盾 / QR way: step 1 (the same request as SubmitClickListener's), then the V盾 signature
	 * (turnState -1, which needs the PIN) or a QR code for the V盾 phone.
	 */
	void submitPayment() {
		if (turnState == -1 && pinEdit.getOutput3() == 0) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("branchId", AppConfig.getAppId().substring(0, 4)));
		params.add(new BasicNameValuePair("feeCode", "100010"));
		params.add(new BasicNameValuePair("feeNo", mobileNumberView.getText().toString()));
		params.add(new BasicNameValuePair("backup1", msgValue));
		params.add(new BasicNameValuePair("registMedium", registMedium));
		params.add(new BasicNameValuePair("payAccount", accountNo));
		params.add(new BasicNameValuePair("customerName", customerName));
		params.add(new BasicNameValuePair("payAmount", payMoney.replace("元", "").trim()));
		params.add(new BasicNameValuePair("currencyType", currencyType));
		params.add(new BasicNameValuePair("msgDesc", msgDesc));
		params.add(new BasicNameValuePair("msgValue", msgValue));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosFeeChargeStep1.do", params);
		request.setResponseCallback(new JsonCallback() {
			@Override
			public void onJsonReceived(JSONObject json) {
				if (json == null) {
					return;
				}
				signData = buildSignData();
				if (turnState == -1) {
					progressDialog = DialogHelper.createImageDialog(MobilePaymentSecondActivity.this);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					new Thread(new Runnable() {
						@Override
						public void run() {
							Message message = new Message();
							message.obj = SignHelper.sign(getApplication(), signData, pinEdit.getOutput5());
							handler.sendMessage(message);
						}
					}).start();
				} else {
					requestQrCode();
				}
			}
		});
	}

	/** Codes "0" (wrong PIN) and "1001" (no V盾) are shown; any other result is sent as step 2. */
	void handleStep1Result(SignResult result) {
		if ("0".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else {
			okButton.setEnabled(false);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("signData", result.getSignature()));
			params.add(new BasicNameValuePair("signSrcDataName", result.getData()));
			params.add(new BasicNameValuePair("feeCode", "100010"));
			params.add(new BasicNameValuePair("payAccount", accountNo));
			params.add(new BasicNameValuePair("payAmount", payMoney.replace("元", "").trim()));
			params.add(new BasicNameValuePair("feeNo", mobileNumberView.getText().toString()));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosFeeChargeStep2.do", params);
			request.setResponseCallback(new JsonCallback() {
				@Override
				public void onJsonReceived(JSONObject json) {
					okButton.setEnabled(true);
					String ec = CodeTables.getExtra("ec");
					if (!"000000".equals(ec) && !"0".equals(ec)) {
						ActivityRouter.startActivityFromContext(MobilePaymentSecondActivity.this,
								MobilePaymentFailActivity.class);
					} else if (json != null) {
						Bundle bundle = new Bundle();
						for (String key : new String[] { "feeCode", "feeNo", "payAccount", "customerName",
								"payAmount", "msgDesc", "msgValue" }) {
							bundle.putString(key, json.optString(key));
						}
						bundle.putString("accountName", customerName);
						bundle.putString("mobileBlance", msgValue.split("\\|")[2]);
						ActivityRouter.startActivityWithBundle(MobilePaymentSecondActivity.this,
								MobilePaymentResultActivity.class, bundle);
					}
				}
			});
		}
	}

	/** Asks for a QR code of the signed text and opens the QR screen ("mobile"). */
	private void requestQrCode() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "qrCodeios.do", params);
		request.setResponseCallback(new JsonCallback() {
			@Override
			public void onJsonReceived(JSONObject json) {
				if (json == null) {
					return;
				}
				try {
					CodeTables.putExtra("order", json.getString("order"));
					CodeTables.putExtra("flowNo", json.getString("flowNo"));
					Bundle bundle = new Bundle();
					bundle.putString("order", json.getString("order"));
					bundle.putString("flowNo", json.getString("flowNo"));
					bundle.putString("signSrcDataName", signData);
					bundle.putString("tradeType", "mobile");
					bundle.putString("payAmount", payMoney);
					bundle.putString("accountName", customerName);
					bundle.putString("mobileNumber", mobileNumberView.getText().toString());
					bundle.putString("mobileBlance", msgValue.split("\\|")[2]);
					ActivityRouter.startActivityWithBundle(MobilePaymentSecondActivity.this,
							QRcodeSubmitActivity.class, bundle);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showShortToast(MobilePaymentSecondActivity.this, "后台数据解析，请联系服务器客服！");
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_mobile_payment_second);
		PreferenceStore store = new PreferenceStore(this);
		turnState = store.getInt("isTurn");
		hasCardFlag = store.getInt("isHasCard");
		initTitleBar();
		readIntentExtras();
		initViews();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
