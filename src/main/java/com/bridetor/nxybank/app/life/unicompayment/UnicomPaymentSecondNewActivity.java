/*
 * Drives the second screen of a phone fee payment under fee code 100020. Intent extras fill the
 * account, name, phone and amount views, and two PreferenceStore integers decide which inputs and
 * buttons appear. The flow runs through HttpRequestManager: submitFeeStep1 posts
 * iosFeeChargeStep1.do with its reply going to UnicomPaymentNewSignCallback, buildSignRequest
 * signs a text using the PassGuardEdit output, handleSignResponse sends the signature to
 * iosFeeChargeStep2.do, and requestQrCode posts an account, phone and amount text to qrCodeios.do.
 * The steps share the payAmount field, which only submitFeeStep1 writes; until it runs, the other
 * methods send an empty amount.
 */
package com.bridetor.nxybank.app.life.unicompayment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.AppConfig;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UnicomPaymentSecondNewActivity extends BaseActivity {
	private PreferenceStore configReader;
	private TitleBar titleBar;

	private TextView paymentAccountView;
	TextView accountNameView,mobileNumberView, payMoneyView;
	private TextView keyboardHint;
	private ButtonView okButton;
	private ButtonView nextButton;
	private PassGuardEdit pinEdit;
	private String balance;
	/**
	 * Empty until submitFeeStep1 stores the stripped amount. Both buildSignRequest and
	 * handleSignResponse read it as it stands.
	 */
	private String payAmount = "";
	/**
	 * Replaced in onCreate by the isHasCard preference. initViews shows only nextButton for -1,
	 * unless turnState is 1.
	 */
	private int hasCardFlag = -1;

	/**
	 * Loaded in onCreate from the isTurn preference. initViews hides the PIN input for 1, and
	 * submitFeeStep1 demands a PIN for -1.
	 */
	int turnState;//是否开通请求V盾状态 -1代表情求过，1代表没有V盾
	Dialog dialog;

	String accountNo,openBank,signData,payAccountNo;
	String registMedium,msgDesc,msgValue,currencyType,spareValue,spareText;

	Handler handler = new UnicomPaymentSignHandler(this);

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title); // 获取标题
		titleBar.setLeftBarType(1); // 设置返回还是主页
		titleBar.setRightBarType(0);
		titleBar.setTitle(getResources().getString(R.string.app_lthf));

		// Title bar clicks are handled by UnicomPaymentNewErrorCallback with this activity.
		titleBar.setOnTitleBarClickListener(new UnicomPaymentNewErrorCallback(this));
	}

	private void readIntentExtras() {
		paymentAccountView = ((TextView) findViewById(R.id.paymentAccount));
		accountNameView = ((TextView) findViewById(R.id.accountName));
		mobileNumberView = ((TextView) findViewById(R.id.mobileNumber));
		payMoneyView = ((TextView) findViewById(R.id.payMoney));
		Bundle extras = getIntent().getExtras();
		// With no extras, all these fields remain null and the views show only their layout text.
		if (extras != null) {
			balance = extras.getString("balance");
			accountNo = extras.getString("accountNo");
			openBank = extras.getString("openBank");
			// Holds the same extra as accountNo, while the request methods fetch the account from
			// the intent each time.
			payAccountNo = extras.getString("accountNo");
			if(extras.getString("accountNo") != null){
				// StringMasker formats the number only when the extra exists. Otherwise the view
				// keeps its text and a log line records the absence.
				paymentAccountView.setText(StringMasker.formatCardNumber(extras.getString("accountNo")));
				AppLog.Logger.info("qgy","accountNo="+extras.getString("accountNo"));
			}else{
				AppLog.Logger.info("qgy","accountNo=null");
			}
			accountNameView.setText(extras.getString("accountName"));
			mobileNumberView.setText(extras.getString("payPhoneNumber"));
			payMoneyView.setText(extras.getString("payMoney"));
			// msgDesc, msgValue, registMedium and currencyType travel only in the step 1 request,
			// where msgValue fills both backup1 and msgValue.
			msgDesc = extras.getString("msgDesc");
			msgValue = extras.getString("msgValue");
			AppLog.Logger.info("qgy","msgDesc:"+msgDesc);
			AppLog.Logger.info("qgy","msgValue:"+msgValue);
			registMedium = extras.getString("registMedium");
			currencyType = extras.getString("currencyType");
		}
	}


	private void bindClickListeners() {
		// The buttons must already be found by initViews. nextButton uses
		// UnicomPaymentSubmitClickListener and okButton uses UnicomPaymentRetryClickListener, both
		// built with this activity.
		nextButton.setOnClickListener(new UnicomPaymentSubmitClickListener(this));
		okButton.setOnClickListener(new UnicomPaymentRetryClickListener(this));
	}

	// 签名报文格式
	public String buildSignData(String accountNo, String feeCode, String payAmount) {
		// 8位随机数
		String random = SignHelper.randomDigits(8);

		// Produces "付款账号:<account>;缴费代码:<code>;付款金额:<amount>;" followed by 8 random digits. For
		// example, account "6200" with amount "50.00" and code "100020" yields that prefix plus
		// the digits, and a null argument is appended as "null".
		StringBuffer sb = new StringBuffer();
		sb.append("付款账号:").append(accountNo).append(";").append("缴费代码:").append(feeCode).append(";")
				.append("付款金额:").append(payAmount).append(";").append(random);

		return sb.toString();
	}

	public String buildSignDataWithPhone(String accountNo, String feeCode, String payAmount, String phone) {
		// 8位随机数
		String random = SignHelper.randomDigits(8);

		StringBuffer sb = new StringBuffer();
		// Orders the labelled parts as fee code, account, phone, amount, each ending in ";", then
		// appends 8 random digits.
		sb.append("缴费代码:").append(feeCode).append(";").append("付款账号:").append(accountNo).append(";").append("缴费号码:")
				.append(phone).append(";").append("付款金额:").append(payAmount).append(";").append(random);

		return sb.toString();
	}

	/**
	 * Result code "0" shows the message and refocuses the PIN input, and "1001" just shows the
	 * message. Every other code, null included, falls through to the step 2 request.
	 */
	public void handleSignResponse(SignResult result) {
		Bundle extras = getIntent().getExtras();
		// 签名出错
		if ("0".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e(); // 清空输入框
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else // 签名成功
		{
			// 拿到签名结果
			String signSrcDataName = result.getData();
			String signData = result.getSignature();

			// Only the signature, the signed-text name, fee code 100020, the account extra, the
			// payAmount field, the phone view text as feeNo and qrFlag "qrcode" carry values; the
			// rest go blank.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("password", ""));
			params.add(new BasicNameValuePair("password1", ""));
			params.add(new BasicNameValuePair("certCN", ""));
			params.add(new BasicNameValuePair("signData", signData));
			params.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));
			params.add(new BasicNameValuePair("securityPassword", ""));
			params.add(new BasicNameValuePair("type1", ""));
			params.add(new BasicNameValuePair("registMedium", ""));//8
			params.add(new BasicNameValuePair("feeCode", "100020"));//9
			params.add(new BasicNameValuePair("payAccount", extras.getString("accountNo")));//10
			params.add(new BasicNameValuePair("payAmount", payAmount));//11
			params.add(new BasicNameValuePair("cityCode", ""));//12
			params.add(new BasicNameValuePair("provinceCode", ""));//13
			params.add(new BasicNameValuePair("currencyType", ""));//14
			params.add(new BasicNameValuePair("feeNo", mobileNumberView.getText().toString()));
			params.add(new BasicNameValuePair("backup1", ""));//16
			params.add(new BasicNameValuePair("backup2", ""));//17
			params.add(new BasicNameValuePair("backup3", ""));//18
			params.add(new BasicNameValuePair("backup4", ""));//19
			params.add(new BasicNameValuePair("backup5", ""));//20
			params.add(new BasicNameValuePair("msgDesc", ""));//21
			params.add(new BasicNameValuePair("cityName", ""));//22
			params.add(new BasicNameValuePair("provinceName", ""));//23
			params.add(new BasicNameValuePair("dynamicPass1", ""));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));

			AppLog.Logger.info("qgy", "params : " + params.toString());
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(this, "iosFeeChargeStep2.do", params);
			// UnicomPaymentNewResultCallback handles the step 2 reply.
			requestManager.setResponseCallback(new UnicomPaymentNewResultCallback(this));
		}
	}

	/**
	 * Keeps the amount in the payAmount field, which the signed text and step 2 send.
	 */
	public void submitFeeStep1() {
		// All 元 characters are dropped, so "50.00元" turns into "50.00". Because this comes before
		// the check, the field changes even when nothing is sent.
		payAmount = payMoneyView.getText().toString().replace("元", "");
		// Only the combination of turnState -1 and getOutput3 returning 0 blocks the request,
		// focuses the PIN input and shows the V盾 prompt.
		if (turnState == -1 && pinEdit.getOutput3() == 0 ) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(UnicomPaymentSecondNewActivity.this, "请输入V盾密码！");
		}else{
			Bundle extras = getIntent().getExtras();
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// Takes the first four characters of the app id. An id shorter than four characters
			// makes substring throw StringIndexOutOfBoundsException.
			params.add(new BasicNameValuePair("branchId",AppConfig.getAppId().substring(0,4)));
			params.add(new BasicNameValuePair("feeCode","100020" ));
			params.add(new BasicNameValuePair("feeNo", mobileNumberView.getText().toString()));
			params.add(new BasicNameValuePair("backup1", msgValue));
			params.add(new BasicNameValuePair("registMedium", registMedium));
			params.add(new BasicNameValuePair("payAccount", extras.getString("accountNo")));
			params.add(new BasicNameValuePair("customerName", accountNameView.getText().toString()));
			params.add(new BasicNameValuePair("payAmount",payAmount));
			params.add(new BasicNameValuePair("currencyType", currencyType));
			params.add(new BasicNameValuePair("msgDesc", msgDesc));
			params.add(new BasicNameValuePair("msgValue", msgValue));

			AppLog.Logger.info("qgy", "iosFeeChargeStep1 params="+params.toString());
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(this, "iosFeeChargeStep1.do", params);
			// UnicomPaymentNewSignCallback receives the step 1 reply.
			requestManager.setResponseCallback(new UnicomPaymentNewSignCallback(this));
		}
	}


	public void initViews() {
		// The keyboard area view stays local because only its visibility is set here.
		keyboardHint = (TextView) findViewById(R.id.keymima);		View viewKeyStr = (View) findViewById(R.id.keymimaveiw);
		pinEdit = (PassGuardEdit) findViewById(R.id.pinCode);

		// 配置密码控件
		PassGuardEdit.setLicense(getResources().getString(R.string.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		pinEdit.setButtonPressAnim(true);
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a);
		pinEdit.b(false);
		pinEdit.setShowPassword(false);
		// Input is encrypted, not shown, and limited to six characters.
		pinEdit.setMaxLength(6);
		pinEdit.c();

		nextButton = (ButtonView) findViewById(R.id.next);
		okButton = (ButtonView) findViewById(R.id.ok);

		//根据是否开通V盾来显示状态
		if (turnState ==1) {//若该账户未开通V盾
			// turnState 1 is checked first, so hasCardFlag is ignored. The PIN input, hint and
			// keyboard area are hidden, and okButton alone shows, relabelled 下一步.
			keyboardHint.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			viewKeyStr.setVisibility(View.GONE);//下键盘隐藏
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText("下一步");
		}else if(hasCardFlag == -1)  {
			// Applies when turnState is not 1 and hasCardFlag is -1. The PIN input stays hidden
			// and nextButton replaces okButton.
			keyboardHint.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			viewKeyStr.setVisibility(View.GONE);//下键盘隐藏
			okButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		} else {
			// All other cases show the PIN input and okButton with its layout label.
			keyboardHint.setVisibility(View.VISIBLE);
			pinEdit.setVisibility(View.VISIBLE);
			viewKeyStr.setVisibility(View.VISIBLE);//显示下键盘
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Signs the buildSignData text for the account extra, code 100020 and the payAmount field. The
	 * text carries a fresh random suffix on each call, and the returned SignResult matches what
	 * handleSignResponse expects.
	 */
	public SignResult buildSignRequest() {
		Bundle extras = getIntent().getExtras();
		String payAccount = extras.getString("accountNo");
		String signSrcData = buildSignData(payAccount, "100020", payAmount);
		// getOutput5's return value is the password passed to SignHelper.sign.
		String pwdDes = pinEdit.getOutput5();
		SignResult signResult = SignHelper.sign(getApplication(), signSrcData, pwdDes);
		return signResult;
	}

	public void requestQrCode() {
		Bundle extras = getIntent().getExtras();
		String payAccount = extras.getString("accountNo");
		// This local shadows the field and is the unstripped view text, so a 元 in it reaches the
		// text below.
		String payAmount = payMoneyView.getText().toString();

		if(payAccount != null){
			AppLog.Logger.info("qgy","payAccount="+payAccount);
		}else{
			AppLog.Logger.info("qgy","payAccount = null");
		}

		if(payAmount != null){
			AppLog.Logger.info("qgy","payAmount="+payAmount);
		}else{
			AppLog.Logger.info("qgy","payAmount = null");
		}
		String phoneNo = extras.getString("payPhoneNumber");
		// The phone is taken from the payPhoneNumber extra rather than the phone view, and the
		// built text replaces the signData field.
		signData = buildSignDataWithPhone(payAccount,"100020", payAmount, phoneNo);
		AppLog.Logger.info("qgy","signData = "+signData);
		// 获取随机码
		String appCode = SignHelper.randomDigits(16);
		//拼接请求参数
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", appCode));
		// Sends the CodeTables token as session alongside a fresh 16-digit appCode.
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		//向服务端发送二维码请求
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "qrCodeios.do", params);
		// UnicomPaymentNewQrcodeCallback handles the QR reply.
		requestManager.setResponseCallback(new UnicomPaymentNewQrcodeCallback(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unicom_payment_second);

		configReader = new PreferenceStore(this);
		turnState = configReader.getInt("isTurn");
		// Both preferences must be loaded before initViews chooses the layout. bindClickListeners
		// comes last because it needs the buttons initViews finds.
		hasCardFlag = configReader.getInt("isHasCard");

		initTitleBar();
		readIntentExtras();
		initViews();
		bindClickListeners();

		//隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.unicom_payment_second, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// action_settings returns true and does nothing else; every other item is passed to
		// BaseActivity.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
