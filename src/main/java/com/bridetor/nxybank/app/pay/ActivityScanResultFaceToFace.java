package com.bridetor.nxybank.app.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.passguard.PassGuardEdit;

import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.config.CodeTables;
import com.common.view.MessageDialog;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.StringIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.SignResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 当面付 with a V盾 (isHasCard 1, old card): the scanned payee, amount and the paying account as
 * GeneralActivityScanResultFaceToFace reads them, then the V盾 PIN. OK submits the transfer
 * (iosInnerTransferSubmit.do), signs its text with the V盾 and confirms it with the signature
 * (iosInnerTransferConfrim.do); the result opens SuccessActivity or FailActivity.
 */
public class ActivityScanResultFaceToFace extends GeneralActivityScanResultFaceToFace {

	static Context appContext;
	Dialog dialog;
	Handler handler = new FaceToFaceResultHandler(this);
	String recAccountName;
	String recAccount;
	String payAmount;
	String payAccount;
	PassGuardEdit passwordEdit;
	/** the submit step's reply: challenge and recAccountOpenBank for the confirm step */
	JSONObject response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		recAccount = payeeAccount;
		recAccountName = payeeName;
		payAmount = values.length > 3 ? values[3] : null;
		payAccount = selectedAccountNo;
		((TitleBar) findViewById(ResourceIds.title))
				.setOnTitleBarClickListener(new ActivityScanResultCloseListener(this));
		findViewById(ResourceIds.button_ok).setOnClickListener(new ScanFaceToFaceClickListener(this));
		passwordEdit = (PassGuardEdit) findViewById(ResourceIds.pass);
		passwordEdit.setVisibility(View.VISIBLE);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		passwordEdit.setEncrypt(true);
		passwordEdit.setCipherKey("YOUR_PASSGUARD_CIPHER_KEY");
		passwordEdit.setWatchOutside(true);
		passwordEdit.setButtonPress(false);
		passwordEdit.a(true);
		passwordEdit.setMaxLength(6);
		passwordEdit.setReorder(PassGuardEdit.a);
		passwordEdit.b(false);
		passwordEdit.setShowPassword(false);
		passwordEdit.c();
	}

	@Override
	protected void onDestroy() {
		if (appContext == this) {
			appContext = null;
		}
		super.onDestroy();
	}

	/** the signing step that follows the submit (the New screen has its own) */
	JsonCallback signStep() {
		return new ScanFaceToFaceResultCallback(this);
	}

	final void submitTransfer() {
		if (passwordEdit.getOutput3() == 0) {
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("recAccount", recAccount));
		params.add(new BasicNameValuePair("recAccountName", recAccountName));
		params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(payAmount)));
		params.add(new BasicNameValuePair("payAccount", payAccount));
		params.add(new BasicNameValuePair("payRem", ""));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
		params.add(new BasicNameValuePair("payUse", ""));
		params.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
		params.add(new BasicNameValuePair("paybookFlag", "0"));
		params.add(new BasicNameValuePair("customerNameCN", CodeTables.getExtra("customerNameCN")));
		final JsonCallback next = signStep();
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosInnerTransferSubmit.do", params);
		request.setResponseCallback(json -> {
			response = json;
			next.onJsonReceived(json);
		});
	}

	/** The V盾 text: "付款账号:X;收款账号:Y;收款人名称:Z;金额:;" + amount + 8 random digits. */
	String signText() {
		return "付款账号:" + payAccount + ";收款账号:" + recAccount + ";收款人名称:" + recAccountName
				+ ";金额:;" + MoneyFormatter.stripCommas(payAmount) + SignHelper.randomDigits(8);
	}

	SignResult buildSignSource() {
		passwordEdit.getEncryptPIN();
		return SignHelper.sign(getApplication(), signText(), passwordEdit.getDecryptPIN());
	}

	void handleConfirmResponse(SignResult result) {
		confirm(result, new InnerTransferConfirmCallback(this));
	}

	/** A refused PIN stays on the PIN field; a signature confirms the submitted transfer. */
	void confirm(SignResult result, JsonCallback callback) {
		if ("0".equals(result.getCode())) {
			ToastUtils.showShortToast(this, result.getMessage());
			passwordEdit.e();
			return;
		}
		if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			return;
		}
		Map account = (Map) AccountStore.getSignedAccounts().get(CodeTables.count);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("signSrcDataName", result.getData()));
		params.add(new BasicNameValuePair("signData", result.getSignature()));
		params.add(new BasicNameValuePair("recAccount", recAccount));
		params.add(new BasicNameValuePair("recAccountName", recAccountName));
		params.add(new BasicNameValuePair("challenge", response.optString("challenge")));
		params.add(new BasicNameValuePair("payAmount", MoneyFormatter.stripCommas(payAmount)));
		params.add(new BasicNameValuePair("recAccountOpenBank", response.optString("recAccountOpenBank")));
		params.add(new BasicNameValuePair("payAccount", payAccount));
		params.add(new BasicNameValuePair("payRem", ""));
		params.add(new BasicNameValuePair("accountOpenBankName", (String) account.get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) account.get("openBranch")));
		params.add(new BasicNameValuePair("payUse", ""));
		params.add(new BasicNameValuePair("registMedium", (String) account.get("registMedium")));
		params.add(new BasicNameValuePair("paybookFlag", "1"));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("dynamicPass1", ""));
		params.add(new BasicNameValuePair("confirmCode", ""));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosInnerTransferConfrim.do", params);
		request.setResponseCallback(callback);
	}
}
