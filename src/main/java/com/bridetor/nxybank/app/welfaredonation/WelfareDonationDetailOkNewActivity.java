package com.bridetor.nxybank.app.welfaredonation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.LayoutIds;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.app.qrcode.PreferenceStore;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: WelfareDonationDetailOkNewActivity.java
 * @Description: 捐款确认（新版V盾）
 * 
 */
public class WelfareDonationDetailOkNewActivity extends BaseActivity
{
	private TextView		payerView      = null;
	private TextView       payAmountView  = null;
	private TextView	   recipientView  = null;
	private TextView		 payUseView     = null;
	private TextView	   payRemView     = null;

	private PreferenceStore preferenceStore;
	Dialog	   dialog;
	private ButtonView	   nextButton;
	private TextView		 passwordLabel;
	private PassGuardEdit	  pinEdit;
	ButtonView okButton;
	private TitleBar	titleBar;
	private int		cardState   = -1;
	int		turnType;
	String	recOpenBank;
	String	pendingValue;
	String	challenge;
	/**
	 * Receives messages for this screen through DonationNewDetailHandler.
	 */
	Handler	handler	    = new DonationNewDetailHandler(this);

	/**
	 * Code "0" shows the message and returns focus to the PIN input. Code "1001" only shows the
	 * message. Any other code sends the confirm request with the signed data.
	 */
	final void onSignResult(SignResult signResult)
	{
		Intent getIntent = getIntent();
		if ("0".equals(signResult.getCode()))
		{
			MessageDialog.showNotice(this, signResult.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		}
		else if ("1001".equals(signResult.getCode()))
		{
			MessageDialog.showNotice(this, signResult.getMessage());
		}
		else
		{
			String signDataName = signResult.getData();
			String signature = signResult.getSignature();
			// Disabled so the confirm request cannot be sent twice while waiting for
			// DonationNewResultCallback.
			this.okButton.setEnabled(false);
			List params = new ArrayList();
			params.add(new BasicNameValuePair("signSrcDataName", signDataName));
			params.add(new BasicNameValuePair("signData", signature));
			params.add(new BasicNameValuePair("recAccount", getIntent.getStringExtra("recAccount")));
			params.add(new BasicNameValuePair("recAccountName", getIntent.getStringExtra("recAccountName")));
			params.add(new BasicNameValuePair("challenge", this.challenge));
			params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(getIntent.getStringExtra("payAmount"))));
			params.add(new BasicNameValuePair("recAccountOpenBank", this.recOpenBank));
			// The paying account and its branch fields all come from
			// AccountStore.getSignedAccounts() at index CodeTables.count.
			params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
			params.add(new BasicNameValuePair("payRem", getIntent.getStringExtra("payRem")));
			params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
			params.add(new BasicNameValuePair("payUse", getIntent.getStringExtra("payUse")));
			params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
			// Confirm sends paybookFlag "1" and submitTransfer sends "0". The addPayBook,
			// securityPassword and certCN fields are always sent as empty strings.
			params.add(new BasicNameValuePair("paybookFlag", "1"));
			params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
			params.add(new BasicNameValuePair("addPayBook", ""));
			params.add(new BasicNameValuePair("securityPassword", ""));
			params.add(new BasicNameValuePair("certCN", ""));
			params.add(new BasicNameValuePair("flag", "qrcode"));
			HttpRequestManager httpRequestManager = new HttpRequestManager();
			httpRequestManager.send(this, "iosInnerTransferConfrim.do", params);
			httpRequestManager.setResponseCallback(new DonationNewResultCallback(this));
		}
	}

	/**
	 * Which controls show depends on stored preferences. When turnType is 1, the PIN input is
	 * hidden and okButton is labelled "下一步". Otherwise, when cardState is -1, the PIN input is
	 * hidden and nextButton is shown. In every other case the PIN input and okButton are shown.
	 * The PIN is limited to 6 characters.
	 */
	private void initPinInput()
	{
		passwordLabel = (TextView) findViewById(ResourceIds.keymima);
		View passwordBar = findViewById(ResourceIds.keymimaveiw);
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("PASSGUARD_CIPHER_KEY_PLACEHOLDER");
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		pinEdit.setButtonPressAnim(true);
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a);
		pinEdit.b(false);
		pinEdit.setShowPassword(false);
		pinEdit.setMaxLength(6);
		pinEdit.c();
		nextButton = ((ButtonView) findViewById(ResourceIds.next));
		okButton = ((ButtonView) findViewById(ResourceIds.ok));

		if (turnType == 1)
		{
			passwordLabel.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			passwordBar.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText("下一步");
		}
		else if (cardState == -1)
		{
			passwordLabel.setVisibility(View.GONE);
			pinEdit.setVisibility(View.GONE);
			passwordBar.setVisibility(View.GONE);
			okButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		}
		else
		{
			passwordLabel.setVisibility(View.VISIBLE);
			pinEdit.setVisibility(View.VISIBLE);
			passwordBar.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
		}
	}

	private void initTitleBar()
	{
		titleBar = ((TitleBar) findViewById(ResourceIds.title));
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认捐款信息");
		titleBar.setOnTitleBarClickListener(new DonationNewBackCallback(this));
	}

	private void bindListeners()
	{
		nextButton.setOnClickListener(new DonationNewSubmitClickListener(this));
		okButton.setOnClickListener(new DonationNewConfirmClickListener(this));
	}

	/**
	 * appCode is 16 random digits. The signed text has the form
	 * "付款人账号:<payer>;收款人账号:<rec>;收款人户名:<name>;金额:<amount>元;" followed by 8 random digits. The
	 * amount goes through MoneyFormatter.stripCommas first.
	 */
	final void requestQrCodeSign()
	{
		Intent getIntent = getIntent();
		String appCode = SignHelper.randomDigits(16);
		List params = new ArrayList();
		HttpRequestManager httpRequestManager = new HttpRequestManager();
		StringBuffer plainText = new StringBuffer();

		plainText.append("付款人账号").append(":").append((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")).append(";")
				.append("收款人账号").append(":").append(getIntent.getStringExtra("recAccount")).append(";").append("收款人户名").append(":").append(getIntent.getStringExtra("recAccountName")).append(";")
				.append("金额").append(":").append(MoneyFormatter.stripCommas(getIntent.getStringExtra("payAmount"))).append("元;");

		// The result is kept in signedData, so every call signs a different string even for the
		// same transfer.
		this.signedData = plainText.toString() + SignHelper.randomDigits(8);
		params.add(new BasicNameValuePair("signData", this.signedData));
		params.add(new BasicNameValuePair("appCode", appCode));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		httpRequestManager.send(this, "qrCodeios.do", params);
		httpRequestManager.setResponseCallback(new DonationNewOrderCallback(this));
	}

	String	signedData;

	private void bindPaymentInfo()
	{
		payerView = (TextView) findViewById(ResourceIds.pay);
		recipientView = (TextView) findViewById(ResourceIds.rec);

		payAmountView = (TextView) findViewById(ResourceIds.payAmount);

		payUseView = (TextView) findViewById(ResourceIds.payUse);

		payRemView = (TextView) findViewById(ResourceIds.payRem);

		Intent intent = getIntent();

		String payerDisplay = String.format("%s\n%s", CodeTables.getExtra("customerNameCN"), StringMasker.formatCardNumber((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
		payerView.setText(payerDisplay);

		String recDisplay = String.format("%s\n%s", intent.getStringExtra("recAccountName"), StringMasker.groupInFours(intent.getStringExtra("recAccount")));
		recipientView.setText(recDisplay);

		payAmountView.setText(MoneyFormatter.formatAmount(intent.getStringExtra("payAmount")) + "元");

		payUseView.setText("捐款");

		payRemView.setText(intent.getStringExtra("payRem"));
	}

	public void submitTransfer()
	{
		// Submission is blocked only when turnType is -1 and getOutput3() returns 0. In every
		// other case the request goes out.
		if (turnType == -1 && pinEdit.getOutput3() == 0)
		{
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
		}
		else
		{

			Intent getIntent = getIntent();
			List params = new ArrayList();
			params.add(new BasicNameValuePair("recAccount", getIntent.getStringExtra("recAccount")));
			params.add(new BasicNameValuePair("recAccountName", getIntent.getStringExtra("recAccountName")));
			params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(getIntent.getStringExtra("payAmount"))));
			// The receiving bank is fixed to "本行" here, while the confirm step sends recOpenBank.
			params.add(new BasicNameValuePair("recAccountOpenBank", "本行"));
			params.add(new BasicNameValuePair("payAccount", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")));
			params.add(new BasicNameValuePair("payRem", getIntent.getStringExtra("payRem")));
			params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("branchName")));
			params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
			params.add(new BasicNameValuePair("payUse", getIntent.getStringExtra("payUse")));
			params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
			params.add(new BasicNameValuePair("paybookFlag", "0"));
			params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
			AppLog.info("qgy", "params" + params);
			AppLog.info("qgy", "customerName" + CodeTables.getExtra("customerNameCN"));

			HttpRequestManager httpRequestManager = new HttpRequestManager();
			httpRequestManager.send(this, "iosInnerTransferSubmit.do", params);
			// DonationNewChallengeCallback handles the reply. onSignResult later sends the
			// challenge field.
			httpRequestManager.setResponseCallback(new DonationNewChallengeCallback(this));
		}
	}

	/**
	 * This text differs from requestQrCode. It uses the labels 付款账号, 收款账号 and 收款人名称, the amount
	 * carries no "元", and the 8 random digits follow a ";". An example is
	 * "付款账号:<payer>;收款账号:<rec>;收款人名称:<name>;金额:100.00;12345678".
	 */
	public SignResult buildSignData()
	{
		Intent getIntent = getIntent();
		StringBuffer plainText = new StringBuffer();

		plainText.append("付款账号").append(":").append((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountNo")).append(";").append("收款账号").append(":").append(getIntent.getStringExtra("recAccount")).append(";")
				.append("收款人名称").append(":").append(getIntent.getStringExtra("recAccountName")).append(";").append("金额").append(":")
				.append(MoneyFormatter.stripCommas(getIntent.getStringExtra("payAmount"))).append(";").append(SignHelper.randomDigits(8));

		pinEdit.getEncryptPIN();

		return SignHelper.sign(getApplication(), plainText.toString(), pinEdit.getDecryptPIN());
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_welfare_donation_detail_ok);

		this.preferenceStore = new PreferenceStore(this);
		// Both values are read before initPinInput, which chooses the visible controls from them.
		this.turnType = this.preferenceStore.getInt("isTurn");
		this.cardState = this.preferenceStore.getInt("isHasCard");

		initTitleBar();
		// Needs CodeTables.count to point at a valid entry in AccountStore.getSignedAccounts().
		bindPaymentInfo();
		initPinInput();
		// Must follow initPinInput, which looks up nextButton and okButton.
		bindListeners();
		// Mode 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the soft keyboard closed when the screen
		// opens.
		getWindow().setSoftInputMode(2);
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(LayoutIds.welfare_donation_detail_ok, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == ResourceIds.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
