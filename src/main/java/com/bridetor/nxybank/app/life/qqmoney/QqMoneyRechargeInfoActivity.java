/*
 * Shows a recharge order read from the Intent extras and submits it to the server along one of
 * several paths. onCreate reads the "isTurn" and "isHasCard" preferences before initPinPad, which
 * uses them to show either the confirm button alone, the V-key PIN field with a next button, or
 * only a next button. The confirm button posts "iosGameRechargeConfirm.do" through
 * confirmRecharge. The next button calls submitConfirm, which posts the same endpoint and first
 * requires a PIN when isTurn is -1. handleResponse turns a SignResult into a
 * "iosGameRechargeSubmit.do" request, and requestSignData sends a text to sign to "qrCodeios.do".
 * Every request also reads the account record at CodeTables.count, which the previous screen set.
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
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.Layout;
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

public class QqMoneyRechargeInfoActivity extends BaseActivity implements
View.OnClickListener {
	private TitleBar titleBar;
	private TextView accountNoView;
	private TextView accountNameView;
	private TextView goodsNameView;
	private TextView faceValueView;
	private TextView priceView;
	private ButtonView confirmButton;
	private PreferenceStore configStore;
	private PassGuardEdit pinEdit;
	private TextView keyLabelView;
	private String password = "";
	/**
	 * Overwritten in onCreate from the "isHasCard" preference before initPinPad reads it.
	 */
	private int hasCard = -1; // 判断是否有保存卡信息 -1不存有 1存有
	/**
	 * Disabled in handleResponse just before the submit request is sent. Nothing in this class
	 * enables it again.
	 */
	ButtonView nextButton;
	Dialog dialog;
	/**
	 * Holds the last text built by requestSignData, kept for other classes in this package.
	 */
	String signData;
	/**
	 * Read from the "isTurn" preference. A value of 1 picks the next-only layout, and -1 makes
	 * submitConfirm demand a PIN.
	 */
	int isTurn;

	// 验证密码结果处理器
	Handler handler = new InfoActivityHandler(this);

	/**
	 * 处理签名结果，成功时提交充值
	 */
	final void handleResponse(SignResult signResult) {
		Bundle bundle = this.getIntent().getExtras();
		// Code "0" shows the message, refocuses the PIN field and clears it. "1001" shows the
		// message only. Any other code, including null, is treated as signed and submits the
		// recharge.
		if ("0".equals(signResult.getCode())) {
			// 展示结果
			MessageDialog.showNotice(this, signResult.getMessage());
			pinEdit.requestFocus();// 控制光标显示
			// 清空密码输入框
			pinEdit.e();
		} else if ("1001".equals(signResult.getCode())) {

			MessageDialog.showNotice(this, signResult.getMessage());
		} else {
			// The signed text goes out as signSrcDataName and the signature as signData, crossed
			// from their local names.
			String signedData = signResult.getData();
			String signature = signResult.getSignature();

			// Disabled before the request, so the next button cannot be pressed again while this
			// submit is pending.
			nextButton.setEnabled(false);

			List params = new ArrayList();
			params.add(new BasicNameValuePair("payAccount", getIntent()
					.getExtras().getString("accountNo")));// 付款账号
			// These two fields are always sent empty on this path.
			params.add(new BasicNameValuePair("dynamicPass1", ""));
			params.add(new BasicNameValuePair("confirmCode", ""));
			params.add(new BasicNameValuePair("accountOpenBank", getIntent()
					.getExtras().getString("openBranch"))); // 开户银行
			// Branch name and registMedium come from CodeTables.history at CodeTables.count. The
			// branch code itself comes from the extras.
			params.add(new BasicNameValuePair("accountOpenBankName",
					(String) ((Map) CodeTables.history.get(CodeTables.count)).get(
					"branchName")));// 开户行名称
			params.add(new BasicNameValuePair("customerName", CodeTables
					.getExtra("customerNameCN"))); // 账户名称
			params.add(new BasicNameValuePair("price", getIntent().getExtras()
					.getString("price"))); // 销售价格
			params.add(new BasicNameValuePair("issuePrice", getIntent()
					.getExtras().getString("issuePrice")));
			params.add(new BasicNameValuePair("limit", getIntent().getExtras()
					.getString("limit"))); // 面值
			params.add(new BasicNameValuePair("cardId", getIntent().getExtras()
					.getString("cardId"))); // 商品物理编号
			params.add(new BasicNameValuePair("count", getIntent().getExtras()
					.getString("count"))); // 充值数量
			params.add(new BasicNameValuePair("gameAccount", getIntent()
					.getExtras().getString("gameAccount"))); // 游戏账号
			params.add(new BasicNameValuePair("goodsName", getIntent()
					.getExtras().getString("goodsName")));
			params.add(new BasicNameValuePair("registMedium",
					(String) ((Map) CodeTables.history.get(CodeTables.count)).get(
					"registMedium")));
			params.add(new BasicNameValuePair("signData", signature));
			params.add(new BasicNameValuePair("signSrcDataName", signedData));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));

			AppLog.info("qgy", "iosGameRechargeSubmit params=="+params.toString());
			
			// 发送充值提交请求
			HttpRequestManager manager = new HttpRequestManager();
			// RechargeSubmitResponseHandler receives the reply and is given this activity.
			manager.send(QqMoneyRechargeInfoActivity.this,
					"iosGameRechargeSubmit.do", params);
			manager.setResponseCallback(new RechargeSubmitResponseHandler(this));

		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值信息");
		titleBar.setOnTitleBarClickListener(new InfoCancelCallback(
				this));
	}

	/**
	 * 初始化界面数据
	 */
	private void initViews() {
		accountNoView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_accountNo);

		// Only accountNo is null-checked. The other extras below are read unguarded, and a missing
		// extras Bundle makes getExtras().getString throw.
		if (getIntent().getExtras().getString("accountNo") != null) {
			accountNoView.setText(" "
					+ StringMasker.formatCardNumber(getIntent().getExtras()
							.getString("accountNo")));
		}
		AppLog.info("qgy", "accountNo:" + getIntent().getExtras().getString("accountNo"));
		accountNameView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_accountName);
		// The displayed holder name is the session's customerNameCN, not the accountName extra the
		// previous screen put in the Bundle.
		accountNameView.setText(CodeTables.getExtra("customerNameCN") );
		goodsNameView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_qqmoney);
		goodsNameView.setText(getIntent().getExtras().getString("goodsName"));

		faceValueView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_mianzhi);
		// limit and price arrive as the bare numbers the previous screen stripped, and are
		// reformatted here for display.
		faceValueView.setText(MoneyFormatter.formatCurrency(getIntent()
				.getExtras().getString("limit")));

		priceView = (TextView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_jiage);
		priceView.setText(MoneyFormatter.formatCurrency(getIntent().getExtras()
				.getString("price")));

		// 确认按钮
		confirmButton = (ButtonView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_ok);
		confirmButton.setOnClickListener(this);

	}

	// 生成签名数据
	final SignResult buildSignedPayload() {

		// Builds "付款账号:<account>;面值:<limit>;价格:<price>;" and appends 8 random digits, so each text
		// to sign differs between calls. It is then signed with the decrypted PIN through
		// SignHelper.sign.
		StringBuffer sb = new StringBuffer();
		sb.append("付款账号:").append(getIntent().getExtras().getString("accountNo"))
		.append(";");
		sb.append("面值:").append(getIntent().getExtras().getString("limit"))
		.append(";");
		sb.append("价格:").append(getIntent().getExtras().getString("price"))
		.append(";");
		sb.append(SignHelper.randomDigits(8));
		// 获取签名数据
		pinEdit.getEncryptPIN();

		// 密码校验
		SignResult signResult = SignHelper.sign(this.getApplication(),
				sb.toString(), pinEdit.getDecryptPIN());
		return signResult;
	}

	/**
	 * 充值确认
	 */
	private void confirmRecharge() {

		// Sends the same fields as submitConfirm, but registMedium and branchName come from
		// AccountStore.getSignedAccounts() at CodeTables.count instead of CodeTables.history. No
		// PIN or signature is included.
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cardId", getIntent().getExtras()
				.getString("cardId"))); // 商品物理编号
		params.add(new BasicNameValuePair("limit", getIntent().getExtras()
				.getString("limit"))); // 面值
		params.add(new BasicNameValuePair("price", getIntent().getExtras()
				.getString("price"))); // 销售价格
		params.add(new BasicNameValuePair("payAccount", getIntent().getExtras()
				.getString("accountNo")));// 付款账号
		params.add(new BasicNameValuePair("goodsName", getIntent().getExtras()
				.getString("goodsName")));
		params.add(new BasicNameValuePair("count", getIntent().getExtras()
				.getString("count"))); // 充值数量
		params.add(new BasicNameValuePair("gameAccount", getIntent().getExtras()
				.getString("gameAccount"))); // 游戏账号
		params.add(new BasicNameValuePair("registMedium", (String) ((Map) AccountStore
				.getSignedAccounts().get(CodeTables.count)).get("registMedium")));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) AccountStore
				.getSignedAccounts().get(CodeTables.count)).get("branchName"))); // 开户行名称
		params.add(new BasicNameValuePair("accountOpenBank", getIntent()
				.getExtras().getString("openBranch"))); // 开户银行
		params.add(new BasicNameValuePair("customerName", CodeTables
				.getExtra("customerNameCN"))); // 账户名称
		params.add(new BasicNameValuePair("issuePrice", getIntent().getExtras()
				.getString("issuePrice")));

		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosGameRechargeConfirm.do", params);
		// VerificationResponseHandler handles this reply, unlike submitConfirm, which uses
		// InfoSubmitResponseHandler.
		manager.setResponseCallback(new VerificationResponseHandler(this));

	}

	/**
	 * Sets up the PassGuard PIN field with encryption and a maximum of 6 characters, then picks
	 * one of three layouts. It must run after isTurn and hasCard are loaded.
	 */
	public void initPinPad() {
		keyLabelView = (TextView) findViewById(ResourceIds.keymima);// V图
		View keyLabelLine = findViewById(ResourceIds.keymimaveiw); // V图密码下一行
		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);// 软键盘

		// 设置软键盘授权
		PassGuardEdit.setLicense(this.getResources().getString(
				StringIds.psw_license));
		// 加密控件
		pinEdit.setEncrypt(true);
		// 设置加密的cipherKey
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		// 设置是否监听焦点变化事件
		pinEdit.setWatchOutside(true);
		pinEdit.setButtonPress(false);
		// 设置是否是动画
		pinEdit.setButtonPressAnim(true);
		pinEdit.a(true);
		pinEdit.setReorder(PassGuardEdit.a);

		pinEdit.b(false);

		// 设置输入的最大长度
		pinEdit.setMaxLength(6);

		// 设置不显示眼睛
		pinEdit.setShowPassword(false);

		pinEdit.c();

		// Looks up the same view that initViews already bound, so confirmButton refers to the same
		// button here.
		confirmButton = (ButtonView) findViewById(ResourceIds.id_activity_qqmoney_recharge_info_ok);
		nextButton = (ButtonView) findViewById(ResourceIds.ok); // 下一步
		nextButton.setOnClickListener(this);

		// isTurn is tested first. For example, isTurn 1 with hasCard 1 still hides the PIN label,
		// field, line and confirm button, leaving only the next button. Visibility 8 is View.GONE
		// and 0 is View.VISIBLE.
		if (isTurn == 1) {
			keyLabelView.setVisibility(8);
			pinEdit.setVisibility(8);
			keyLabelLine.setVisibility(8);
			confirmButton.setVisibility(8);
			nextButton.setVisibility(0);
			nextButton.setText("下一步");
		} else if (hasCard == -1) {
			keyLabelView.setVisibility(8);
			pinEdit.setVisibility(8);
			keyLabelLine.setVisibility(8);
			nextButton.setVisibility(8);
			confirmButton.setVisibility(0);

		} else {
			keyLabelView.setVisibility(0);
			pinEdit.setVisibility(0);
			keyLabelLine.setVisibility(0);
			confirmButton.setVisibility(8);
			nextButton.setVisibility(0);
		}

	}
	
	/**
	 * 提交验证
	 */
	public void submitConfirm() {
		// Only isTurn -1 enforces the PIN check. Any other value, including 1 where the PIN field
		// is hidden, goes to the else branch. Both branches send identical parameters to the same
		// endpoint, and the PIN is not among them.
		if (isTurn == -1) {
			// A return value of 0 from getOutput3 prompts for the V-key password and sends
			// nothing.
			if (pinEdit.getOutput3() == 0) {
				pinEdit.requestFocus();// 控制光标显示
				MessageDialog.showNotice(QqMoneyRechargeInfoActivity.this,
						"请输入V盾密码！");
				return;
			} else {

				List params = new ArrayList();
				params.add(new BasicNameValuePair("cardId", getIntent()
						.getExtras().getString("cardId"))); // 商品物理编号
				params.add(new BasicNameValuePair("limit", getIntent()
						.getExtras().getString("limit"))); // 面值
				params.add(new BasicNameValuePair("price", getIntent()
						.getExtras().getString("price"))); // 销售价格
				params.add(new BasicNameValuePair("payAccount", getIntent()
						.getExtras().getString("accountNo")));// 付款账号
				params.add(new BasicNameValuePair("goodsName", getIntent()
						.getExtras().getString("goodsName")));
				params.add(new BasicNameValuePair("count", getIntent()
						.getExtras().getString("count"))); // 充值数量
				params.add(new BasicNameValuePair("gameAccount", getIntent()
						.getExtras().getString("gameAccount"))); // 游戏账号
				params.add(new BasicNameValuePair("registMedium",
						(String) ((Map) CodeTables.history.get(CodeTables.count)).get(
						"registMedium")));
				params.add(new BasicNameValuePair("accountOpenBankName",
						(String) ((Map) CodeTables.history.get(CodeTables.count)).get(
						"branchName"))); // 开户行名称
				params.add(new BasicNameValuePair("accountOpenBank", getIntent()
						.getExtras().getString("openBranch"))); // 开户银行
				params.add(new BasicNameValuePair("customerName", CodeTables
						.getExtra("customerNameCN"))); // 账户名称
				params.add(new BasicNameValuePair("issuePrice", getIntent()
						.getExtras().getString("issuePrice")));
				AppLog.info("qgy", "iosGameRechargeConfirm params=="+params.toString());

				HttpRequestManager manager = new HttpRequestManager();
				manager.send(QqMoneyRechargeInfoActivity.this,
						"iosGameRechargeConfirm.do", params);
				manager.setResponseCallback(new InfoSubmitResponseHandler(this));
			}
		} else {

			List params = new ArrayList();
			params.add(new BasicNameValuePair("cardId", getIntent().getExtras()
					.getString("cardId"))); // 商品物理编号
			params.add(new BasicNameValuePair("limit", getIntent().getExtras()
					.getString("limit"))); // 面值
			params.add(new BasicNameValuePair("price", getIntent().getExtras()
					.getString("price"))); // 销售价格
			params.add(new BasicNameValuePair("payAccount", getIntent()
					.getExtras().getString("accountNo")));// 付款账号
			params.add(new BasicNameValuePair("goodsName", getIntent()
					.getExtras().getString("goodsName")));
			params.add(new BasicNameValuePair("count", getIntent().getExtras()
					.getString("count"))); // 充值数量
			params.add(new BasicNameValuePair("gameAccount", getIntent()
					.getExtras().getString("gameAccount"))); // 游戏账号
			params.add(new BasicNameValuePair("registMedium", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("registMedium")));
			params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) CodeTables.history
					.get(CodeTables.count)).get("branchName"))); // 开户行名称
			params.add(new BasicNameValuePair("accountOpenBank", getIntent()
					.getExtras().getString("openBranch"))); // 开户银行
			params.add(new BasicNameValuePair("customerName", CodeTables
					.getExtra("customerNameCN"))); // 账户名称
			params.add(new BasicNameValuePair("issuePrice", getIntent()
					.getExtras().getString("issuePrice")));
			AppLog.info("qgy", "iosGameRechargeConfirm params=="+params.toString());

			HttpRequestManager manager = new HttpRequestManager();
			manager.send(QqMoneyRechargeInfoActivity.this,
					"iosGameRechargeConfirm.do", params);
			manager.setResponseCallback(new InfoSubmitResponseHandler(this));

		}
	}
	/**
	 * Builds the text to sign with the QQ number added and 元 units after the face value and price,
	 * unlike buildSignedPayload. It is stored in signData and posted to "qrCodeios.do" with a
	 * fresh 16-digit appCode and the session token. QrCodeResponseHandler receives the reply.
	 */
	public void requestSignData() {

		// 获取签名原始数据
		StringBuffer sb = new StringBuffer();
		sb.append("付款账号:").append(getIntent().getExtras().getString("accountNo"))
		.append(";");
		sb.append("QQ号:").append(getIntent().getExtras().getString("gameAccount"))
		.append(";");
		sb.append("面值:").append(getIntent().getExtras().getString("limit"))
		.append("元;");
		sb.append("价格:").append(getIntent().getExtras().getString("price"))
		.append("元;");
		// Eight random digits end the text, so two requests for the same order still produce
		// different texts.
		sb.append(SignHelper.randomDigits(8));
		signData = sb.toString();

		AppLog.info("qgy", "signData = "+signData);

		String appCode = SignHelper.randomDigits(16);

		List params = new ArrayList();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", appCode));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(QqMoneyRechargeInfoActivity.this, "qrCodeios.do", params);
		manager.setResponseCallback(new QrCodeResponseHandler(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && data != null) {
			data.getStringExtra("dynamicPass1");

		}
	}

	@Override
	public void onClick(View v) {
		// Two separate ifs, but each view has one id, so a click runs at most one branch.
		int id = v.getId();
		AppLog.info("qgy", "id:"+id);
		if (id == ResourceIds.id_activity_qqmoney_recharge_info_ok) {

			confirmRecharge();
		}
		if (id == ResourceIds.ok) {
			submitConfirm();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_qqmoney_recharge_info);

		configStore = new PreferenceStore(this); // 偏好数据存取器
		// Both preferences are read before initPinPad, whose layout choice depends on them.
		isTurn = configStore.getInt("isTurn");
		hasCard = configStore.getInt("isHasCard");

		// 初始化标题栏
		initTitleBar();

		// 初始化界面数据
		initViews();
		// Runs after initViews because it reuses the confirm button id that initViews already
		// wired to this listener.
		initPinPad();
		// 设置软键盘默认不弹出
		getWindow()
		.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
