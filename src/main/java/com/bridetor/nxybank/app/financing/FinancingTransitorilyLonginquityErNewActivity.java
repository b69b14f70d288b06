/*
 * Shows a confirmation screen for moving money between a current account and a fixed, notice or
 * weekly-saving product, and builds the server requests that carry the move out. onCreate reads
 * the mode ("flag"), amount and account numbers from the launching intent plus two integers from
 * PreferenceStore; these decide which rows, labels, password field and buttons the init methods
 * show. A button click sends a challenge request to iosGetChallenge.do, and its response goes to
 * callback classes built with this activity. The package-visible request builders and result
 * openers read the shared fields (challenge, autoSavingFlag, accounts, amount) at call time, so
 * those must be filled before they run.
 */
package com.bridetor.nxybank.app.financing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TableRow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.ActivityRouter;
import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 转账信息确认界面
 */
public class FinancingTransitorilyLonginquityErNewActivity extends BaseActivity
	implements OnClickListener{

	private TitleBar titleBar = null;
	/**
	 * Password input; its outputs feed the non-empty check in submitForm and the key passed to
	 * SignHelper.sign in buildSignData.
	 */
	private PassGuardEdit passwordEdit;
	private TextView passwordLabel;
	private ButtonView confirmButton;
	private ButtonView submitButton;

	/**
	 * Transfer mode from the "flag" extra; 0 to 3 select rows, labels, the title text and which
	 * request path runs, and it is also used as an index into
	 * FinancingMainActivity.transferTypeLabels.
	 */
	short mode = 0;
	private TextView amountLabel;
	private TextView fixedPeriodLabel;
	private TextView amountValue;
	private TextView outAccountValue;
	private TextView inAccountValue;
	private TextView fixedPeriodValue;
	private TextView dateValue;
	private TextView autoTransferValue;
	private TableRow transferOutRow;
	private TableRow fixedPeriodRow;
	private TableRow transferInRow;
	private TableRow dateRow;
	private TableRow transferRow;

	/**
	 * Built in onCreate and only read there, for the "isTurn" and "isHasCard" integers.
	 */
	private PreferenceStore preferenceStore;

	/**
	 * Amount and account numbers as given in the intent extras; outAccount comes from
	 * "currentAccountNo" and inAccount from "gotoAccountNo", and both are shown masked and sent
	 * unmasked.
	 */
	String amount = null;
	String outAccount = null;
	String inAccount = null;
	private String savePeriod = null;
	String currencyType = null;
	private String accountName = null;
	private String openBranch = null;
	/**
	 * Read from the "isTurn" preference; 1 selects the "next step" button layout in modes 1 and 3,
	 * and -1 makes submitForm require password input.
	 */
	int turnFlag;
	/**
	 * Starts at -1, but onCreate overwrites it with the "isHasCard" preference before
	 * initPasswordView tests it.
	 */
	private int hasCard = -1;

	/**
	 * Sets up the password field and the two buttons, then decides their visibility from mode,
	 * turnFlag and hasCard; it must run before bindListeners, which uses both buttons.
	 */
	private void initPasswordView() {
		passwordLabel = (TextView) findViewById(ResourceIds.keymima);
		View view = findViewById(ResourceIds.keymimaveiw);
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(false);
		passwordEdit.setButtonPressAnim(true);
		passwordEdit.a(true);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.b(false);
		passwordEdit.setShowPassword(false);
		// Password input is capped at six characters.
		passwordEdit.setMaxLength(6);
		passwordEdit.c();

		confirmButton = (ButtonView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ok2);

		submitButton = (ButtonView) findViewById(ResourceIds.ok);

		// Modes 1 and 3 choose one of three layouts; for example turnFlag 0 with hasCard -1 hides
		// the password and submit button and shows only the confirm button.
		if (mode == 1 || mode == 3) {
			System.out.println("走这里了吗1");
			// With turnFlag 1 the password is hidden and only the submit button, relabelled, is
			// shown, so submitForm then skips its password check.
			if (turnFlag == 1) {
				System.out.println("走这里了吗2");
				passwordLabel.setVisibility(View.GONE);
				passwordEdit.setVisibility(View.GONE);
				view.setVisibility(View.GONE);

				confirmButton.setVisibility(View.GONE);
				submitButton.setVisibility(View.VISIBLE);
				submitButton.setText("下一步");
			}else if(hasCard == -1){
	        	System.out.println("走这里了吗3");
    			passwordLabel.setVisibility(View.GONE);
				passwordEdit.setVisibility(View.GONE);
				view.setVisibility(View.GONE);
				submitButton.setVisibility(View.GONE);
				confirmButton.setVisibility(View.VISIBLE);
	        }else{
	        	System.out.println("走这里了吗4");
				passwordLabel.setVisibility(View.VISIBLE);
				passwordEdit.setVisibility(View.VISIBLE);
				view.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				submitButton.setVisibility(View.VISIBLE);
	        }
		}else if (mode == 0 || mode == 2) {
			System.out.println("走这里了吗5");
			passwordLabel.setVisibility(View.GONE);
			passwordEdit.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Configures the title bar; the title text indexes transferTypeLabels by mode, so a mode
	 * outside that array's range throws.
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(FinancingMainActivity.transferTypeLabels[mode]);
		titleBar.setOnTitleBarClickListener(new ActivityCloseCallback(this));
	}

	/**
	 * Shows or hides detail rows and sets labels per mode, then fills amount and account values; a
	 * mode outside 0 to 3 leaves rows as the layout declares them.
	 */
	private void initDetailRows() {
		transferOutRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_chuzhanzhanghao_layout2);
		fixedPeriodRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_layout2);
		fixedPeriodLabel = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_textview);
		transferInRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_ruzhanzhanghao_layout2);
		dateRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_date_layout2);
		transferRow = (TableRow) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanzhang_layout2);

		amountLabel = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_text_jiaoyijine2);
		fixedPeriodValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_dingqi_zhouzhoule_num);
		dateValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_date2);
		autoTransferValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_zhuanzhang_ye_no2);
		if (mode == 0) {
			transferOutRow.setVisibility(View.VISIBLE);
			fixedPeriodRow.setVisibility(View.GONE);
			transferInRow.setVisibility(View.VISIBLE);
			dateRow.setVisibility(View.VISIBLE);
			transferRow.setVisibility(View.VISIBLE);

			amountLabel.setText("转存金额：");
			dateValue.setText(savePeriod);
			// Mode 0 reads the "isZdzc" boolean (false when absent) and stores "1" or "0" in
			// autoSavingFlag, which transferCurrentToFixed later sends.
			if (getIntent().getExtras().getBoolean("isZdzc")) {
				autoTransferValue.setText("是");
				autoSavingFlag = "1";
			} else {
				autoTransferValue.setText("否");
				autoSavingFlag = "0";
			}
		} else if (mode == 1) {
			transferOutRow.setVisibility(View.VISIBLE);
			fixedPeriodRow.setVisibility(View.VISIBLE);
			fixedPeriodLabel.setText("定期存款：");
			fixedPeriodValue.setText(savePeriod);
			transferInRow.setVisibility(View.VISIBLE);
			dateRow.setVisibility(View.GONE);
			transferRow.setVisibility(View.GONE);

			amountLabel.setText("支取金额：");
		} else if (mode == 2) {
			transferOutRow.setVisibility(View.VISIBLE);
			fixedPeriodRow.setVisibility(View.GONE);
			transferInRow.setVisibility(View.VISIBLE);
			dateRow.setVisibility(View.GONE);
			transferRow.setVisibility(View.GONE);
			
			amountLabel.setText("转存金额：");
		} else if (mode == 3) {
			transferOutRow.setVisibility(View.VISIBLE);
			fixedPeriodRow.setVisibility(View.VISIBLE);
			fixedPeriodLabel.setText("周周乐账户：");
			fixedPeriodLabel.setTextSize(13);
			fixedPeriodValue.setText("通知存款");
			transferInRow.setVisibility(View.VISIBLE);
			dateRow.setVisibility(View.GONE);
			transferRow.setVisibility(View.GONE);
			
			amountLabel.setText("支取金额：");
		}
		amountValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_jiaoyijine2);
		outAccountValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_chuzhanzhanghao2);
		inAccountValue = (TextView) findViewById(ResourceIds.id_financing_transitorily_longinquity_ruzhanzhanghao2);
		// Values are set only when the extra was present; a missing amount or account leaves the
		// layout's own text in place.
		if (amount != null)
			amountValue.setText(MoneyFormatter.formatCurrency(amount));
		if (outAccount != null)
			outAccountValue.setText(StringMasker.formatCardNumber(outAccount));
		if (inAccount != null)
			inAccountValue.setText(StringMasker.formatCardNumber(inAccount));
	}

	/**
	 * Both buttons share this activity's onClick, which tells them apart by view id.
	 */
	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Submit-button path: checks the password when required, then asks the server for a challenge
	 * tied to the receiving account and amount.
	 */
	private void submitForm() {
		if (turnFlag == -1) {
			// Only when turnFlag is -1 is the field checked; a 0 from getOutput3() refocuses it
			// and shows a notice, and no request is sent.
			if (passwordEdit.getOutput3() == 0) {
				passwordEdit.requestFocus();
				MessageDialog.showNotice(this, "请输入V盾密码！");
				return;
			}
		}
		
		// The same two parameters as requestChallenge, but the response is routed to
		// NewChallengeFetchCallback rather than ChallengeCallback.
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", inAccount));
		params.add(new BasicNameValuePair("amount", amount));
		HttpRequestManager httpManager=new HttpRequestManager();
		httpManager.send(FinancingTransitorilyLonginquityErNewActivity.this, "iosGetChallenge.do", params);
		httpManager.setResponseCallback(new NewChallengeFetchCallback(FinancingTransitorilyLonginquityErNewActivity.this));
	}
	

	/**
	 * Handler bound to this activity through ChallengeResultHandler; it is created with the
	 * instance, so it uses the Looper of the thread that builds the activity.
	 */
	Handler handler = new ChallengeResultHandler(this);

	
	
	/**
	 * Builds labelled sign text for mode 1 or mode 3 and posts it with an appCode and session
	 * token to qrCodeios.do; other modes send nothing.
	 */
	final void startQrTransfer() {
		if (mode == 1) {
			System.out.println("定转活");
			Intent intent = getIntent();
			// appCode is a 16-character value from SignHelper.randomDigits sent alongside the sign
			// text.
			final String appCode = SignHelper.randomDigits(16);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			HttpRequestManager httpManager = new HttpRequestManager();
			StringBuffer signDataBuffer = new StringBuffer();
			signDataBuffer.append("支取金额" + ":").append(amount)
					.append("元" + ";");
			signDataBuffer.append("转出账户" + ":").append(outAccount).append(";");
			signDataBuffer.append("转入账户" + ":").append(inAccount).append(";");
			// With amount "100", outAccount "A" and inAccount "B" the text is the amount label
			// ":100元;", then ":A;", then ":B;", followed by eight characters from randomDigits;
			// the result is kept in signedData.
			signedData = signDataBuffer.toString()
					+ SignHelper.randomDigits(8);
			AppLog.Logger.info("qgy", "signData" + signedData);
			params.add(new BasicNameValuePair("signData", signedData));
			params.add(new BasicNameValuePair("appCode", appCode));
			params.add(new BasicNameValuePair("session", CodeTables.getToken()));

			httpManager.send(this, "qrCodeios.do", params);
			httpManager
					.setResponseCallback(new NewDinghuoSubmitCallback(this));
		}
		// Mode 3 orders the fields differently and repeats inAccount as the notice account; the
		// text goes to signedWeekData and the response to TransferSubmitCallback.
		if (mode == 3) {
			System.out.println("周周乐转活期");
			Intent intent = getIntent();
			final String appCode = SignHelper.randomDigits(16);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			HttpRequestManager httpManager = new HttpRequestManager();
			StringBuffer signDataBuffer = new StringBuffer();
			signDataBuffer.append("周周乐账户" + ":").append(outAccount).append(";");
			signDataBuffer.append("活期账号" + ":").append(inAccount).append(";");
			signDataBuffer.append("交易金额" + ":").append(amount).append("元"+";");
			signDataBuffer.append("通知存款账号" + ":").append(inAccount).append(";");
			signedWeekData = signDataBuffer.toString()
					+ SignHelper.randomDigits(8);
			params.add(new BasicNameValuePair("signData", signedWeekData));
			params.add(new BasicNameValuePair("appCode", appCode));
			params.add(new BasicNameValuePair("session", CodeTables.getToken()));

			httpManager.send(this, "qrCodeios.do", params);
			httpManager
					.setResponseCallback(new TransferSubmitCallback(this));
			
		}
	}

	/**
	 * Confirm-button path: requests a challenge without any password check and hands the response
	 * to ChallengeCallback.
	 */
	private void requestChallenge() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", inAccount));
		params.add(new BasicNameValuePair("amount", amount));

		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosGetChallenge.do", params);
		httpManager.setResponseCallback(new ChallengeCallback(this));
	}

	/**
	 * Posts a current-to-fixed transfer from outAccount into inAccount using autoSavingFlag and
	 * the challenge currently stored; in this class it runs from onActivityResult in mode 0.
	 */
	final void transferCurrentToFixed() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", outAccount));
		params.add(new BasicNameValuePair("currencyType", currencyType));
		// The period code comes from the "savePeriodValue" extra, not from savePeriod, which holds
		// the display text.
		params.add(new BasicNameValuePair("savingPeriod", getIntent().getExtras()
				.getString("savePeriodValue")));
		params.add(new BasicNameValuePair("transferAmt", amount));
		params.add(new BasicNameValuePair("autoSavingFlag", autoSavingFlag));
		params.add(new BasicNameValuePair("registMedium", "1"));
		params.add(new BasicNameValuePair("fixedAccountNo", inAccount));
		params.add(new BasicNameValuePair("challenge", challenge));

		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosCurrent2fixed.do", params);
		httpManager.setResponseCallback(new InterestRateCallback(this));
	}

	/**
	 * Opens FinancingTransitorilyLonginquitySanActivity with account, amount, challenge and mode
	 * in a bundle; extras missing from the intent are passed on as null.
	 */
	final void openFixedResult() {
		Bundle bundle = new Bundle();
		bundle.putString("accountName",
				getIntent().getExtras().getString("accountName"));
		bundle.putString("openBranch",
				getIntent().getExtras().getString("openBranch"));
		bundle.putString("subAccountNo",
				getIntent().getExtras().getString("subAccountNo"));
		// The keys swap roles here: outAccount is sent as "fixedAccountNo" and inAccount as
		// "currentAccountNo".
		bundle.putString("fixedAccountNo", outAccount);
		bundle.putString("currencyType", currencyType);
		bundle.putString("transferAmt", amount);
		bundle.putString("currentAccountNo", inAccount);
		bundle.putString("challenge", challenge);

		bundle.putString("fixedBalance",
				getIntent().getExtras().getString("fixedBalance"));
		bundle.putString("operationType",
				getIntent().getExtras().getString("operationType"));
		bundle.putShort("flag", mode);
		ActivityRouter.startActivityWithBundle(
				FinancingTransitorilyLonginquityErNewActivity.this,
				FinancingTransitorilyLonginquitySanActivity.class, bundle);
	}

	/**
	 * Weekly-saving variant of transferCurrentToFixed: the period is fixed to "Z7" and
	 * autoSavingFlag is always "1".
	 */
	final void transferToWeekEnjoy() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", outAccount));
		params.add(new BasicNameValuePair("currencyType", currencyType));
		params.add(new BasicNameValuePair("savingPeriod", "Z7"));
		params.add(new BasicNameValuePair("transferAmt", amount));
		params.add(new BasicNameValuePair("registMedium", "1"));
		params.add(new BasicNameValuePair("autoSavingFlag", "1"));
		params.add(new BasicNameValuePair("fixedAccountNo", inAccount));
		params.add(new BasicNameValuePair("challenge", challenge));

		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosCurrentToWeekEnjoy.do", params);
		httpManager.setResponseCallback(new NewSavingInterestCallback(this));
	}

	/**
	 * Like openFixedResult, but without "fixedBalance" and with inAccount also passed as
	 * "noticeAccountNo".
	 */
	final void openNoticeResult() {
		Bundle bundle = new Bundle();
		bundle.putString("accountName",
				getIntent().getExtras().getString("accountName"));
		bundle.putString("openBranch",
				getIntent().getExtras().getString("openBranch"));
		bundle.putString("subAccountNo",
				getIntent().getExtras().getString("subAccountNo"));
		bundle.putString("fixedAccountNo", outAccount);
		bundle.putString("currencyType", currencyType);
		bundle.putString("transferAmt", amount);
		bundle.putString("currentAccountNo", inAccount);
		bundle.putString("noticeAccountNo", inAccount);
		bundle.putString("challenge", challenge);

		bundle.putString("operationType",
				getIntent().getExtras().getString("operationType"));
		bundle.putShort("flag", mode);
		ActivityRouter.startActivityWithBundle(
				FinancingTransitorilyLonginquityErNewActivity.this,
				FinancingTransitorilyLonginquitySanActivity.class, bundle);
	}
	

	SignResult pendingResult;

	/**
	 * Handles a SignResult for the weekly-to-current path; code "0" or "1001" stops with a
	 * message, and any other code posts the signature to iosWeekEnjoyToCurrent.do.
	 */
	protected void onWeekEnjoySigned(SignResult result) {
		// On "0" the message is toasted and the password field gets focus again so it can be
		// re-entered before another attempt.
		if ("0".equals(result.getCode())) {
			ToastUtils.showShortToast(FinancingTransitorilyLonginquityErNewActivity.this, result.getMessage());
			passwordEdit.requestFocus();
			passwordEdit.e();
			return;
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(
					FinancingTransitorilyLonginquityErNewActivity.this, result.getMessage());
			return;
		}

		// getData() is sent as "signSrcDataName" and getSignature() as "signData", so the server
		// receives the signed text and its signature together.
		String signSrcDataName = result.getData();
		String signData = result.getSignature();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("subAccountNo", getIntent().getExtras()
				.getString("subAccountNo")));
		params.add(new BasicNameValuePair("fixedAccountNo", outAccount));
		params.add(new BasicNameValuePair("currentAccountNo", inAccount));
		params.add(new BasicNameValuePair("transferAmt", amount));
		params.add(new BasicNameValuePair("currencyType", currencyType));
		// noticeFlag "0" with an empty noticeNo and "qrFlag" set to "qrcode" mark this request
		// form; the remaining fields come from the shared fields and intent extras.
		params.add(new BasicNameValuePair("noticeFlag", "0"));
		params.add(new BasicNameValuePair("noticeNo", ""));
		params.add(new BasicNameValuePair("noticeAccountNo", inAccount));
		params.add(new BasicNameValuePair("operationType", getIntent().getExtras()
				.getString("operationType")));
		params.add(new BasicNameValuePair("challenge", challenge));
		params.add(new BasicNameValuePair("qrFlag", "qrcode"));
		AppLog.Logger.info("wuc", "subAccountNo"+getIntent().getExtras()
				.getString("subAccountNo"));
		AppLog.Logger.info("wuc", "fixedAccountNo"+outAccount);
		AppLog.Logger.info("wuc", "currentAccountNo"+inAccount);
		AppLog.Logger.info("wuc", "transferAmt"+amount);
		AppLog.Logger.info("wuc", "currencyType"+currencyType);
		AppLog.Logger.info("wuc", "noticeFlag"+"0");
		AppLog.Logger.info("wuc", "noticeNo"+"");
		AppLog.Logger.info("wuc", "noticeAccountNo"+inAccount);
		AppLog.Logger.info("wuc", "operationType"+getIntent().getExtras()
				.getString("operationType"));
		AppLog.Logger.info("wuc", "challenge"+challenge);

		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosWeekEnjoyToCurrent.do", params);
		httpManager.setResponseCallback(new TransferResultCallback3(this));
	}

	/**
	 * Builds the transfer text (out, in, amount, period, then eight characters from randomDigits)
	 * and signs it with SignHelper.sign using the password field's getOutput5() value.
	 */
	protected SignResult buildSignData() {
		StringBuffer signDataBuffer = new StringBuffer();
		signDataBuffer.append("转出账户" + ":").append(outAccount).append(";");
		signDataBuffer.append("转入账户" + ":").append(inAccount).append(";");
		signDataBuffer.append("交易金额" + ":").append(amount).append("元;");
		signDataBuffer.append("存期" + ":").append(savePeriod).append(";");
		signDataBuffer.append(SignHelper.randomDigits(8));

		// The result is also stored in lastResult, and the same object is returned to the caller.
		lastResult = SignHelper.sign(getApplication(),
				signDataBuffer.toString(), passwordEdit.getOutput5());
		System.out.println("result========"+lastResult);
		return lastResult;
	}

	private SignResult lastResult;

	/**
	 * Same code checks as onWeekEnjoySigned; a successful result is posted to iosFixed2current.do
	 * together with "fixedBalance" from the extras.
	 */
	protected void onFixedSigned(SignResult result) {
		if ("0".equals(result.getCode())) {
			ToastUtils.showShortToast(FinancingTransitorilyLonginquityErNewActivity.this, result.getMessage());
			passwordEdit.requestFocus();
			passwordEdit.e();
			return;
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(
					FinancingTransitorilyLonginquityErNewActivity.this, result.getMessage());
			return;
		}

		String signSrcDataName = result.getData();
		AppLog.Logger.info("qgy", "valString===" + signSrcDataName);
		String signData = result.getSignature();
		AppLog.Logger.info("qgy", "signInfo===" + signData);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("subAccountNo", getIntent().getExtras()
				.getString("subAccountNo")));
		params.add(new BasicNameValuePair("fixedAccountNo", outAccount));
		params.add(new BasicNameValuePair("currentAccountNo", inAccount));
		params.add(new BasicNameValuePair("transferAmt", amount));
		params.add(new BasicNameValuePair("currencyType", currencyType));
		params.add(new BasicNameValuePair("fixedBalance", getIntent().getExtras()
				.getString("fixedBalance")));
		params.add(new BasicNameValuePair("operationType", getIntent().getExtras()
				.getString("operationType")));
		params.add(new BasicNameValuePair("qrFlag", "qrcode"));
		params.add(new BasicNameValuePair("challenge", challenge));

		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosFixed2current.do", params);
		httpManager.setResponseCallback(new LoggedTransferResultCallback(this));
	}

	/**
	 * "1" or "0" only after initDetailRows runs in mode 0; other modes keep the initial value.
	 */
	String autoSavingFlag = "";
	String signedData;
	String signedWeekData;
	/**
	 * Sent as the "challenge" parameter by every request builder and passed on to the result
	 * screen, so it has to hold the server's challenge before those run.
	 */
	String challenge = "";
	String tag;
	String branchName;
	Bundle savedState;
	SignResult challengeResult;
	Dialog progressDialog;

	/**
	 * Resumes a flow after a child activity returns; the resultCode is not checked, only that a
	 * result intent came back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 1 opens the result screen for modes 1 and 3; request code 2 posts the
		// transfer for modes 0 and 2; other pairs do nothing.
		if (requestCode == 1 && intent != null) {
			if (mode == 1) {
				openFixedResult();
			} else if (mode == 3) {
				openNoticeResult();
			}
		} else if (requestCode == 2 && intent != null) {
			if (mode == 0) {
				transferCurrentToFixed();
			}else if (mode == 2) {
				transferToWeekEnjoy();
			}
		}
	}

	/**
	 * Dispatches on view id: the confirm button requests a challenge directly, and the submit
	 * button goes through submitForm's password check first.
	 */
	@Override
	public void onClick(View click) {
		int id = click.getId();
		if (id == ResourceIds.id_financing_transitorily_longinquity_ok2) {
			requestChallenge();
		} else if (id == ResourceIds.ok) {
			submitForm();
		}
	}

	/**
	 * Order matters: the preferences and extras are read first because initTitleBar,
	 * initDetailRows and initPasswordView all branch on mode, turnFlag and hasCard.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.financing_transitorily_longinquity_layout2);
		
		preferenceStore = new PreferenceStore(
				FinancingTransitorilyLonginquityErNewActivity.this);
		// The two preference integers are read before initPasswordView, which uses them to pick
		// the button and password layout.
		turnFlag = preferenceStore.getInt("isTurn"); 
        hasCard = preferenceStore.getInt("isHasCard");
        
	    // getExtras() returns null when the intent has no extras, so launching without them makes
	    // these reads throw; a missing "flag" reads as 0.
	    mode = getIntent().getExtras().getShort("flag");
		amount = getIntent().getExtras().getString("businessMoney");
		outAccount = getIntent().getExtras().getString("currentAccountNo");
		inAccount = getIntent().getExtras().getString("gotoAccountNo");
		savePeriod = getIntent().getExtras().getString("savePeriod");
		currencyType = getIntent().getExtras().getString("currencyType");
		openBranch = getIntent().getExtras().getString("openBranch");
		accountName = getIntent().getExtras().getString("accountName");
		
		initTitleBar();
		initDetailRows();
		// initPasswordView assigns both buttons, so bindListeners must follow it or
		// setOnClickListener would be called on null.
		initPasswordView();
		bindListeners();
		// Keeps the soft keyboard hidden when the screen opens even though the password field may
		// be visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

}
