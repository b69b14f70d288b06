/*
 * Shows the confirmation step of a cross-bank transfer and drives the signed submission that
 * follows it. Two stored preference flags decide whether the screen offers the PIN field with
 * okButton or only nextButton. submitTransfer sends the first-step request, buildSignResult signs
 * a transfer summary with the PIN field's output, and handleSignResult turns that result into the
 * confirm request. Each request picks its endpoint by whether recBankType is "3", and its reply
 * goes to a callback object built with this activity.
 */
package com.bridetor.nxybank.app.external;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExternalTransferInquiryNewActivity extends BaseActivity {
	private PreferenceStore qrCodePrefs;
	private TextView keyPasswordLabel;
	/**
	 * Holds transfer details keyed as recAccount, recAccountName, payAmount, recBankType,
	 * challenge and more. It is read by handleSignResult, buildSignResult and requestQrCode, while
	 * initViews and submitTransfer read the launching intent instead. getString returns null for a
	 * missing key.
	 */
	Bundle extras = new Bundle();
	/**
	 * Built with this activity, like every callback and listener object in this class.
	 */
	Handler handler = new ExternalTransferInquiryHandler(this);

	/**
	 * Loaded from the isHasCard preference in onCreate. initPassGuard only consults it when
	 * turnFlag is not 1: -1 leaves only nextButton, and any other value shows the PIN area with
	 * okButton.
	 */
	private int hasCard = -1;// 为 -1 时不显示密码输入框
	/**
	 * Loaded from the isTurn preference in onCreate. It takes priority over hasCard, so 1 hides
	 * the PIN area whatever hasCard holds.
	 */
	int turnFlag;// turnFlag==1 时只显示“下一步”按钮

	private TitleBar titleBar;
	private TextView payText, recText, payAmountText, chargeFeeText,payUseText,payRemText;
	private ButtonView nextButton;
	ButtonView okButton;
	private RelativeLayout feeLayout;

	/**
	 * Six-character encrypted input whose getOutput5 value is passed to SignHelper.sign in
	 * buildSignResult.
	 */
	PassGuardEdit pinCodeEdit;
	String payAccount;
	String phoneNo;
	/**
	 * Summary string built by requestQrCode. The local variable of the same name in
	 * handleSignResult holds the signature and leaves this field untouched.
	 */
	String signData;

	Dialog dialog;

	/**
	 * Branches on the sign result code, compared with "0".equals so a null code falls to the last
	 * branch. Code "0" shows the message, puts focus back on the PIN field and calls its e method,
	 * and "1001" only shows the message. Any other code sends the signature and the signed source
	 * data, tagged with flag "qrcode", as the confirm request.
	 */
	final void handleSignResult(SignResult signResult) {
		// 返回码 0：提示信息并重新聚焦密码框
		if ("0".equals(signResult.getCode())) {
			MessageDialog.showNotice(this, signResult.getMessage());

			pinCodeEdit.requestFocus();
			pinCodeEdit.e();

			return;
		}
		// 返回码 1001：只提示信息
		else if ("1001".equals(signResult.getCode())) {
			MessageDialog.showNotice(this, signResult.getMessage());
			return;
		}
		// 其他返回码：将签名结果提交服务器
		else {
			// Disabled before the request is built so okButton cannot start a second confirmation
			// while this one is pending; nothing in this method enables it again.
			okButton.setEnabled(false);

			String signSrcDataName = signResult.getData();
			String signData = signResult.getSignature();

			List<NameValuePair> paras = new ArrayList<NameValuePair>();

			paras.add(new BasicNameValuePair("signData", signData));
			paras.add(new BasicNameValuePair("signSrcDataName", signSrcDataName));
			paras.add(new BasicNameValuePair("flag", "qrcode"));
			
			// Both branches send dynamicPass1 and confirmCode as these empty strings.
			String confirmCode = "";
            String dynamicPass1="";
			
			HttpRequestManager reqMgr;
			// recBankType "3" sends the full transfer details from extras to
			// iosExternalTransferConfrim.do. Any other value, null included, sends only the codes,
			// an empty certCN and phoneNo to iosInterTransferConfirm.do.
			if ("3".equals(extras.getString("recBankType"))) {
				paras.add(new BasicNameValuePair("payAmount", MoneyFormatter
						.stripCommas(extras.getString("payAmount"))));
				paras.add(new BasicNameValuePair("recAccount", extras
						.getString("recAccount")));
				paras.add(new BasicNameValuePair("recAccountName", extras
						.getString("recAccountName")));
				paras.add(new BasicNameValuePair("recAccountOpenBank", extras
						.getString("recAccountOpenBank")));
				paras.add(new BasicNameValuePair("unionBankNo", extras
						.getString("unionBankNo")));
				paras.add(new BasicNameValuePair("payAccount", extras
						.getString("payAccount")));
				paras.add(new BasicNameValuePair("urgentFlag", extras
						.getString("urgentFlag")));
				paras.add(new BasicNameValuePair("channelFlag", extras
						.getString("channelFlag")));
				paras.add(new BasicNameValuePair("customerName", extras
						.getString("customerName")));
				paras.add(new BasicNameValuePair("accountOpenBankName", extras
						.getString("accountOpenBankName")));
				paras.add(new BasicNameValuePair("accountOpenBank", extras
						.getString("accountOpenBank")));
				paras.add(new BasicNameValuePair("payUse", extras
						.getString("payUse")));
				paras.add(new BasicNameValuePair("payRem", extras
						.getString("payRem")));
				paras.add(new BasicNameValuePair("chargeFee", extras
						.getString("chargeFee")));
				paras.add(new BasicNameValuePair("phoneNo", phoneNo));
				paras.add(new BasicNameValuePair("dynamicPass1",dynamicPass1));
				paras.add(new BasicNameValuePair("confirmCode", confirmCode));
				// Comes from the signed account at index CodeTables.count, the same entry
				// submitTransfer uses for the payer.
				paras.add(new BasicNameValuePair("registMedium", (String) AccountStore
						.getSignedAccounts().get(CodeTables.count).get("registMedium")));
				paras.add(new BasicNameValuePair("challenge", extras
						.getString("challenge")));
				paras.add(new BasicNameValuePair("password1", ""));
				Logger.info("qgy", "iosExternalTransferConfrim 第二步");
				reqMgr = new HttpRequestManager();
				reqMgr.setIgnoredErrorCode("EBLN0000");
				reqMgr.send(this, "iosExternalTransferConfrim.do", paras);
			} else {
				paras.add(new BasicNameValuePair("dynamicPass1",dynamicPass1));
				paras.add(new BasicNameValuePair("confirmCode", confirmCode));
				paras.add(new BasicNameValuePair("certCN", ""));
				paras.add(new BasicNameValuePair("phoneNo", phoneNo));
				Logger.info("qgy", "iosInterTransferConfirm 第二步");
				reqMgr = new HttpRequestManager();
				reqMgr.setIgnoredErrorCode("EBLN0000");
				reqMgr.send(this, "iosInterTransferConfirm.do", paras);
			}
			// Both callbacks go on whichever manager the branch created: a cancel goes to the
			// timeout callback and a response goes to InquiryNewResultCallback.
			reqMgr.setCancelCallback(new ExternalTransferTimeoutCallback(this));

			reqMgr.setResponseCallback(new InquiryNewResultCallback(this));
		}
	}
	
	
	private void initTitleBar() {
		// 设置标题
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("跨行快汇");
		titleBar.setOnTitleBarClickListener(new ExternalTransferErrorCallback(this));
	}
	
	/**
	 * Fills the summary from the launching intent, not from extras, and keeps phoneNo and
	 * payAccount in fields for later requests. The payer, payee and amount lines are set only when
	 * their extra is present, while payUse and payRem are set as given.
	 */
	private void initViews() {
		payText = (TextView) findViewById(ResourceIds.pay);
		recText = (TextView) findViewById(ResourceIds.rec);
		payAmountText = (TextView) findViewById(ResourceIds.payAmount);
		chargeFeeText = (TextView) findViewById(ResourceIds.chargeFee);
		payUseText = (TextView) findViewById(ResourceIds.payUse);
		payRemText = (TextView) findViewById(ResourceIds.payRem);
		feeLayout = (RelativeLayout)findViewById(ResourceIds.feeLayout);
		Intent newIntent = getIntent();
		phoneNo = newIntent.getStringExtra("phoneNo");
		payAccount = newIntent.getStringExtra("payAccount");
		if (payAccount != null)
			payText.setText(String.format("%s\n%s", CodeTables.getExtra("customerNameCN"),
					StringMasker.formatCardNumber(payAccount)));
		if (newIntent.getStringExtra("recAccount") != null)
			recText.setText(String.format("%s\n%s",
					newIntent.getStringExtra("recAccountName"),
					StringMasker.groupInFours(newIntent.getStringExtra("recAccount"))));
		if (newIntent.getStringExtra("payAmount")!= null)
			payAmountText.setText(MoneyFormatter.formatCurrency(newIntent.getStringExtra("payAmount")));
		
		// The fee row is hidden for recBankType "3". Otherwise the text is built by concatenation,
		// so chargeFee "2.00" gives "手续费2.00元".
		if("3".equals(newIntent.getStringExtra("recBankType"))){
			feeLayout.setVisibility(View.GONE);
		}else{
			chargeFeeText.setText("手续费"+newIntent.getStringExtra("chargeFee")+"元");
		}
		payUseText.setText(newIntent.getStringExtra("payUse"));
		payRemText.setText(newIntent.getStringExtra("payRem"));
	}
	
	/**
	 * Must run after initPassGuard, because that is where nextButton and okButton are looked up.
	 */
	private void initListeners() {
		nextButton.setOnClickListener(new ExternalTransferSubmitClickListener(this));
		okButton.setOnClickListener(new ExternalTransferNextClickListener(this));
	}
	
	/**
	 * Builds "付款人账号:<account>;收款人账号:<payee>;收款人户名:<name>;付款金额:<amount>;" followed by eight random
	 * digits, and signs it with the PIN field's output. The amount here is the raw payAmount from
	 * extras, whereas requestQrCode formats it first, so the two summaries for one transfer can
	 * differ in that field.
	 */
	final SignResult buildSignResult() {
		StringBuffer buf = new StringBuffer();
		buf.append("付款人账号:")
				.append((String) AccountStore.getSignedAccounts().get(CodeTables.count)
						.get("accountNo"))
				.append(";")
				.append("收款人账号:")
				.append(extras.getString("recAccount"))
				.append(";")	
				.append("收款人户名:")
				.append(extras.getString("recAccountName"))
				.append(";")
				.append("付款金额:")
				.append(extras.getString("payAmount"))
				.append(";")
				.append(SignHelper.randomDigits(8));

		SignResult signResult = SignHelper.sign(getApplication(), buf.toString(),
				pinCodeEdit.getOutput5());
		return signResult;
	}
	
	/**
	 * First step of the transfer. An empty or missing payAccount extra shows a toast and sends
	 * nothing. For recBankType "3" the request goes to iosExternalTransferSubmit.do with the payer
	 * details from the signed account at CodeTables.count and channelFlag "4". Any other value
	 * sends differently named fields to iosInterTransferSubmit.do, taking the payee bank number
	 * and bank name from CodeTables.registry rather than from the intent. Either reply goes to
	 * ExternalTransferFirstStepCallback.
	 */
	public void submitTransfer() {
		Intent intent = getIntent();
		if (TextUtils.isEmpty(getIntent().getStringExtra("payAccount"))) {
			ToastUtils.showShortToast(this,
					"数据没有请求成功请返回到上页再做操作");
			return;
		}
		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		HttpRequestManager reqMgr = new HttpRequestManager();
		// recBankType 为 3 与其他情况调用不同接口
		if ("3".equals(intent.getStringExtra("recBankType"))) {

			paras.add(new BasicNameValuePair("payAmount", MoneyFormatter
					.stripCommas(intent.getStringExtra("payAmount"))));
			paras.add(new BasicNameValuePair("recAccount", intent
					.getStringExtra("recAccount")));
			paras.add(new BasicNameValuePair("recAccountName", intent
					.getStringExtra("recAccountName")));
			paras.add(new BasicNameValuePair("recAccountOpenBank", intent
					.getStringExtra("recAccountOpenBank")));
			paras.add(new BasicNameValuePair("unionBankNo", intent
					.getStringExtra("unionBankNo")));
			// The payer account sent is the signed account's accountNo; the intent's payAccount is
			// only checked for emptiness above.
			paras.add(new BasicNameValuePair("payAccount", (String) AccountStore
					.getSignedAccounts().get(CodeTables.count).get("accountNo")));
			paras.add(new BasicNameValuePair("urgentFlag", intent
					.getStringExtra("urgentFlag")));
			paras.add(new BasicNameValuePair("channelFlag", "4"));
			paras.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
			paras.add(new BasicNameValuePair("accountOpenBankName",
					(String) AccountStore.getSignedAccounts().get(CodeTables.count)
							.get("branchName")));
			paras.add(new BasicNameValuePair("accountOpenBank",
					(String) AccountStore.getSignedAccounts().get(CodeTables.count)
							.get("openBranch")));
			paras.add(new BasicNameValuePair("payUse", intent
					.getStringExtra("payUse")));
			paras.add(new BasicNameValuePair("payRem", intent
					.getStringExtra("payRem")));
			paras.add(new BasicNameValuePair("phoneNo", phoneNo));

			paras.add(new BasicNameValuePair("registMedium", (String) AccountStore
					.getSignedAccounts().get(CodeTables.count).get("registMedium")));
			Logger.info("qgy", "iosExternalTransferSubmit 第一步");
			reqMgr.send(this, "iosExternalTransferSubmit.do", paras);

		} else {
			paras.add(new BasicNameValuePair("PyrNm", CodeTables.getExtra("customerNameCN")));
			paras.add(new BasicNameValuePair("PyrAcctNb", (String) AccountStore
					.getSignedAccounts().get(CodeTables.count).get("accountNo")));
			paras.add(new BasicNameValuePair("PyeIbsNb", (String) CodeTables.registry.get("unionBankNo")));
			paras.add(new BasicNameValuePair("PyeAcctNb", intent
					.getStringExtra("recAccount")));
			paras.add(new BasicNameValuePair("PyeNm", intent
					.getStringExtra("recAccountName")));
			paras.add(new BasicNameValuePair("TranAmt", MoneyFormatter
					.stripCommas(intent.getStringExtra("payAmount"))));
			paras.add(new BasicNameValuePair("Fee", intent
					.getStringExtra("chargeFee")));
			paras.add(new BasicNameValuePair("BusiTypCd", intent
					.getStringExtra("busiTypCd")));
			paras.add(new BasicNameValuePair("BusiClsCd", intent
					.getStringExtra("payUseCode")));
			paras.add(new BasicNameValuePair("recAccBankName", (String) CodeTables.registry
					.get("bankName")));
			paras.add(new BasicNameValuePair("payRem", intent
					.getStringExtra("payRem")));
			paras.add(new BasicNameValuePair("phoneNo", phoneNo));

			Logger.info("qgy", "iosInterTransferSubmit 第一步");
			reqMgr.send(this, "iosInterTransferSubmit.do", paras);
		}
		reqMgr.setResponseCallback(new ExternalTransferFirstStepCallback(this));
	}
	
	/**
	 * Builds the same summary shape as buildSignResult, but passes payAmount through
	 * formatCurrency, and keeps the result in signData. It sends the summary to qrCodeios.do
	 * together with a sixteen-digit random appCode and the session token, and the reply goes to
	 * ExternalTransferQrCodeCallback.
	 */
	public void requestQrCode() {
		signData = new StringBuffer().append("付款人账号:")
				.append((String) AccountStore.getSignedAccounts().get(CodeTables.count)
							.get("accountNo")).append(";")
				.append("收款人账号:").append(extras.getString("recAccount"))
				.append(";").append("收款人户名:")
				.append(extras.getString("recAccountName"))
				.append(";").append("付款金额:")
				.append(MoneyFormatter.formatCurrency(extras.getString("payAmount")))
				.append(";").append(SignHelper.randomDigits(8)).toString();
		String appCode = SignHelper.randomDigits(16);
		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		paras.add(new BasicNameValuePair("signData", signData));
		paras.add(new BasicNameValuePair("appCode", appCode));
		paras.add(new BasicNameValuePair("session", CodeTables.getToken()));		
		Logger.info("qgy", "paras2" + paras.toArray());
		HttpRequestManager qrManager = new HttpRequestManager();
		qrManager.send(this, "qrCodeios.do", paras);
		qrManager.setResponseCallback(new ExternalTransferQrCodeCallback(this));
	}
	
	/**
	 * The license is set on the class before pinCodeEdit is configured for hidden, encrypted input
	 * of at most six characters. Visibility then follows the flags: turnFlag 1 shows only
	 * okButton, relabelled "下一步". Otherwise hasCard -1 shows only nextButton, and any other
	 * hasCard shows the PIN label, field and view with okButton. For example, turnFlag 0 and
	 * hasCard 2 give the PIN area and okButton.
	 */
	public void initPassGuard() {
		keyPasswordLabel = (TextView) findViewById(ResourceIds.keymima);
		View keyPasswordView = findViewById(ResourceIds.keymimaveiw);
		pinCodeEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);

		// 设置key控件
		PassGuardEdit.setLicense(getResources().getString(
				StringIds.psw_license));
		pinCodeEdit.setEncrypt(true);
		pinCodeEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		pinCodeEdit.setWatchOutside(true);
		// 设置按键按下效果 ,true有,false 则不启用
		pinCodeEdit.setButtonPress(false);
		pinCodeEdit.setButtonPressAnim(true);
		pinCodeEdit.a(true);
		// 设置最大长度
		pinCodeEdit.setMaxLength(6);
		// 设置密码键盘模式
		pinCodeEdit.setReorder(PassGuardEdit.a);
		pinCodeEdit.b(false);
		// 设置显示密码，*或者原始字符
		pinCodeEdit.setShowPassword(false);
		pinCodeEdit.c();

		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		if(turnFlag==1){
			keyPasswordLabel.setVisibility(View.GONE);
			pinCodeEdit.setVisibility(View.GONE);
			keyPasswordView.setVisibility(View.GONE);
			nextButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText("下一步");
		}else{
			if(hasCard==-1){
				keyPasswordLabel.setVisibility(View.GONE);
				pinCodeEdit.setVisibility(View.GONE);
				keyPasswordView.setVisibility(View.GONE);
				okButton.setVisibility(View.GONE);
				nextButton.setVisibility(View.VISIBLE);
		
			}else{
				keyPasswordLabel.setVisibility(View.VISIBLE);
				pinCodeEdit.setVisibility(View.VISIBLE);
				keyPasswordView.setVisibility(View.VISIBLE);
				nextButton.setVisibility(View.GONE);
				okButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * The PreferenceStore is created and both flags read before initPassGuard uses them. The soft
	 * input mode is set last so the system keyboard starts hidden when the screen opens.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_external_transfer_inquiry);
		qrCodePrefs = new PreferenceStore(this);
		turnFlag = qrCodePrefs.getInt("isTurn");
		hasCard=qrCodePrefs.getInt("isHasCard");
		initTitleBar();
		initViews();
		initPassGuard();
		initListeners();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
