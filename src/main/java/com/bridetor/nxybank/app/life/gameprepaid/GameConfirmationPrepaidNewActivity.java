package com.bridetor.nxybank.app.life.gameprepaid;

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
 * 确认充值 for a game card when the stored isNewCard is 1 (the newer V盾, whose password the
 * PassGuard field hands on by getOutput5); otherwise as GameConfirmationPrepaidActivity.
 */
public class GameConfirmationPrepaidNewActivity extends BaseActivity {
	private TitleBar titleBar;
	private PassGuardEdit pinEdit;
	private int hasCard = -1;
	ButtonView okButton;
	Dialog dialog;
	Intent intent;
	String signData;
	/** -1: signed with the V盾 here; 1: confirmed by QR code on the V盾 phone. */
	int turnFlag;

	Handler handler = new SignResultHandler(this);

	/** The order as iosGameRechargeConfirm.do and iosGameRechargeSubmit.do take it. */
	private List orderParams() {
		Map account = (Map) CodeTables.history.get(CodeTables.count);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("cardId", intent.getStringExtra("cardId")));
		params.add(new BasicNameValuePair("limit", intent.getStringExtra("limit")));
		params.add(new BasicNameValuePair("price", intent.getStringExtra("price")));
		params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("accountNo")));
		params.add(new BasicNameValuePair("goodsName", intent.getStringExtra("goodsName")));
		params.add(new BasicNameValuePair("count", intent.getStringExtra("count")));
		params.add(new BasicNameValuePair("gameAccount", intent.getStringExtra("gameAccount")));
		params.add(new BasicNameValuePair("area", intent.getStringExtra("area")));
		params.add(new BasicNameValuePair("group", intent.getStringExtra("group")));
		params.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", intent.getStringExtra("openBranch")));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("issuePrice", intent.getStringExtra("issuePrice")));
		return params;
	}

	/** The confirm button: the order is confirmed, then paid with the SMS code and trade password. */
	final void requestConfirm() {
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosGameRechargeConfirm.do", orderParams());
		manager.setResponseCallback(new NewPrepaidConfirmCallback(this));
	}

	/** The next button: the order is confirmed, then signed here (V盾) or by QR code. */
	final void validateAndConfirm() {
		if (turnFlag == -1 && pinEdit.getOutput3() == 0) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		Logger.info("GamePrepaid", "iosGameRechargeConfirm.do");
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosGameRechargeConfirm.do", orderParams());
		manager.setResponseCallback(new FirstStepConfirmCallback(this));
	}

	/** The text the V盾 phone confirms; kept in signData and sent with a 16-digit appCode. */
	final void requestQrSign() {
		signData = "付款账号:" + intent.getStringExtra("accountNo") + ";游戏账号:" + intent.getStringExtra("gameAccount")
				+ ";面值:" + intent.getStringExtra("limit") + "元;价格:" + intent.getStringExtra("price") + "元;"
				+ SignHelper.randomDigits(8);
		List params = new ArrayList();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "qrCodeios.do", params);
		manager.setResponseCallback(new NewPrepaidQrCodeCallback(this));
	}

	/** Signs the order's text with the V盾 (run off the main thread by FirstStepSignRunnable). */
	final SignResult buildSignRequest() {
		String text = "付款账号:" + intent.getStringExtra("accountNo") + ";面值:" + intent.getStringExtra("limit")
				+ ";价格:" + intent.getStringExtra("price") + ";" + SignHelper.randomDigits(8);
		return SignHelper.sign(getApplication(), text, pinEdit.getOutput5());
	}

	/**
	 * Code "0" (wrong V盾 password) shows the message and clears the password; "1001" shows the
	 * message; a signed result submits the order with the signature.
	 */
	final void handleSignResponse(SignResult signResult) {
		if ("0".equals(signResult.getCode())) {
			MessageDialog.showNotice(this, signResult.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		} else if ("1001".equals(signResult.getCode())) {
			MessageDialog.showNotice(this, signResult.getMessage());
		} else {
			okButton.setEnabled(false);
			List params = orderParams();
			params.add(new BasicNameValuePair("dynamicPass1", ""));
			params.add(new BasicNameValuePair("confirmCode", ""));
			params.add(new BasicNameValuePair("signData", signResult.getSignature()));
			params.add(new BasicNameValuePair("signSrcDataName", signResult.getData()));
			params.add(new BasicNameValuePair("qrFlag", "qrcode"));
			HttpRequestManager manager = new HttpRequestManager();
			manager.send(this, "iosGameRechargeSubmit.do", params);
			manager.setResponseCallback(new NewPrepaidRechargeCallback(this));
		}
	}

	private void initViews() {
		((TextView) findViewById(ResourceIds.selectAccount)).setText(StringMasker.formatCardNumber(intent
				.getStringExtra("accountNo")));
		((TextView) findViewById(ResourceIds.gameName)).setText(intent.getStringExtra("goodsName"));
		((TextView) findViewById(ResourceIds.purchaseQuantity)).setText(intent.getStringExtra("count"));
		((TextView) findViewById(ResourceIds.gameServiceArea)).setText(intent.getStringExtra("area"));
		((TextView) findViewById(ResourceIds.gameAccount)).setText(intent.getStringExtra("gameAccount"));
		((TextView) findViewById(ResourceIds.parValue)).setText(MoneyFormatter.formatCurrency(intent
				.getStringExtra("limit")));
		((TextView) findViewById(ResourceIds.price)).setText(MoneyFormatter.formatCurrency(intent
				.getStringExtra("price")));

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
		pinEdit.setMaxLength(6);
		pinEdit.setShowPassword(false);
		pinEdit.c();

		ButtonView confirmButton = (ButtonView) findViewById(ResourceIds.btnConfirmation);
		confirmButton.setOnClickListener(new FirstStepClickListener(this));
		okButton = (ButtonView) findViewById(ResourceIds.ok);
		okButton.setOnClickListener(new SecondStepClickListener(this));

		View pinLabel = findViewById(ResourceIds.keymima);
		View pinLine = findViewById(ResourceIds.keymimaveiw);
		boolean pin = turnFlag != 1 && hasCard != -1;
		pinLabel.setVisibility(pin ? View.VISIBLE : View.GONE);
		pinEdit.setVisibility(pin ? View.VISIBLE : View.GONE);
		pinLine.setVisibility(pin ? View.VISIBLE : View.GONE);
		// Without a V盾 (and no QR code) only the confirm button shows.
		confirmButton.setVisibility(turnFlag != 1 && hasCard == -1 ? View.VISIBLE : View.GONE);
		okButton.setVisibility(turnFlag != 1 && hasCard == -1 ? View.GONE : View.VISIBLE);
		if (turnFlag == 1) {
			okButton.setText("下一步");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_confirmation_prepaid);
		intent = getIntent();
		PreferenceStore store = new PreferenceStore(this);
		turnFlag = store.getInt("isTurn");
		hasCard = store.getInt("isHasCard");
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认充值");
		titleBar.setOnTitleBarClickListener(new ActivityCloseCallback(this));
		initViews();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
}
