package com.bridetor.nxybank.app.life.tuition;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.JsonCallback;
import com.common.base.MoneyFormatter;
import com.common.callback.TitleBarClickListener;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 学费缴费确认: the bill PayCheckResponseHandler passes. Without a V盾 (stored isHasCard -1) the
 * ok button pays by SMS code and trade password (TuitionVarificationActivity); otherwise the next
 * button sends step 1 and then signs with the V盾 (stored isTurn -1) or by QR code.
 */
public class TuitionConfirmationActivity extends BaseActivity {
	private TitleBar titleBar;
	ButtonView okButton;
	ButtonView nextButton;
	private PassGuardEdit pinEdit;
	Dialog dialog;
	Handler handler = new TuitionConfirmHandler(this);
	String signSrc;
	String signData;
	int turnMode;
	Bundle extras;

	TitleBarClickListener titleListener() {
		return new ConfirmationBackHandler(this);
	}

	View.OnClickListener smsListener() {
		return new ConfirmClickListener(this);
	}

	View.OnClickListener signListener() {
		return new CancelClickListener(this);
	}

	JsonCallback step1Callback() {
		return new SignStepCallback(this);
	}

	JsonCallback qrCallback() {
		return new QrSubmitCallback(this);
	}

	JsonCallback resultCallback() {
		return new ResultCallback(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tuition_confirmation);
		extras = getIntent().getExtras();
		PreferenceStore store = new PreferenceStore(this);
		turnMode = store.getInt("isTurn");
		boolean noCard = store.getInt("isHasCard") == -1;

		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费确认");
		titleBar.setOnTitleBarClickListener(titleListener());

		((TextView) findViewById(ResourceIds.paymentAccount)).setText(extras.getString("payAccount"));
		((TextView) findViewById(ResourceIds.paymentCategory)).setText(extras.getString("schoolName"));
		((TextView) findViewById(ResourceIds.studentNumber)).setText(extras.getString("feeNo"));
		((TextView) findViewById(ResourceIds.tv_desc)).setText(extras.getString("msgDesc"));
		((TextView) findViewById(ResourceIds.payMoney)).setText(MoneyFormatter.formatCurrency(extras.getString("payMoney")));
		// What TuitionResultSuccessActivity (and the QR route's result) tells the customer.
		CodeTables.putExtra("schoolName", extras.getString("schoolName"));
		CodeTables.putExtra("studentID", extras.getString("feeNo"));
		CodeTables.putExtra("payMoney", extras.getString("payMoney"));

		pinEdit = (PassGuardEdit) findViewById(ResourceIds.pinCode);
		PassGuardEdit.setLicense(getResources().getString(StringIds.psw_license));
		pinEdit.setEncrypt(true);
		pinEdit.setCipherKey("CIPHER_KEY_PLACEHOLDER");
		pinEdit.setMaxLength(6);
		pinEdit.c();
		int pinShown = !noCard && turnMode == -1 ? View.VISIBLE : View.GONE;
		pinEdit.setVisibility(pinShown);
		findViewById(ResourceIds.keymima).setVisibility(pinShown);

		okButton = (ButtonView) findViewById(ResourceIds.ok);
		nextButton = (ButtonView) findViewById(ResourceIds.next);
		okButton.setVisibility(noCard ? View.VISIBLE : View.GONE);
		nextButton.setVisibility(noCard ? View.GONE : View.VISIBLE);
		okButton.setOnClickListener(smsListener());
		nextButton.setOnClickListener(signListener());
	}

	/** The text the V盾 or the QR-code phone signs. */
	private String signText() {
		return "付款账号:" + extras.getString("accountNo") + ";缴费代码:" + extras.getString("feeCode") + ";缴费号码:"
				+ extras.getString("feeNo") + ";付款金额:" + extras.getString("payMoney") + "元;";
	}

	/** Step 1 of the V盾 / QR route: the same request as the SMS route's, answered by step1Callback(). */
	final void submitFirstStep() {
		if (turnMode == -1 && pinEdit.getOutput3() == 0) {
			pinEdit.requestFocus();
			MessageDialog.showNotice(this, "请输入V盾密码！");
			return;
		}
		String[] tokens = extras.getString("msgValue").replace("|", " ").split(" ");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("feeCode", extras.getString("feeCode")));
		params.add(new BasicNameValuePair("feeNo", extras.getString("feeNo")));
		params.add(new BasicNameValuePair("payAccount", extras.getString("accountNo")));
		params.add(new BasicNameValuePair("customerName", extras.getString("customerName")));
		params.add(new BasicNameValuePair("payAmount", Float.parseFloat(extras.getString("payMoney")) + ""));
		params.add(new BasicNameValuePair("currencyType", "CNY"));
		params.add(new BasicNameValuePair("msgDesc", extras.getString("msgDesc")));
		params.add(new BasicNameValuePair("msgValue", extras.getString("msgValue")));
		params.add(new BasicNameValuePair("backup1", extras.getString("backup1")));
		params.add(new BasicNameValuePair("backup2", tokens.length > 6 ? tokens[0] + "|" + tokens[1] + "|" + tokens[3] : ""));
		params.add(new BasicNameValuePair("backup3", ""));
		params.add(new BasicNameValuePair("backup4", ""));
		params.add(new BasicNameValuePair("backup5", tokens.length > 6 ? tokens[5] + "|" + tokens[6] : ""));
		params.add(new BasicNameValuePair("branchId", (String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openBranch")));
		params.add(new BasicNameValuePair("registMedium", extras.getString("registMedium")));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosFeeChargeStep1.do", params);
		request.setResponseCallback(step1Callback());
	}

	/** QR route: the payment text goes to the V盾 phone; the reply opens QRcodeSubmitActivity. */
	final void requestQrCode() {
		signData = signText();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("signData", signData));
		params.add(new BasicNameValuePair("appCode", SignHelper.randomDigits(16)));
		params.add(new BasicNameValuePair("session", CodeTables.getToken()));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "qrCodeios.do", params);
		request.setResponseCallback(qrCallback());
	}

	/** Runs off the main thread: the V盾 signs the payment text with the typed password. */
	final SignResult signPayment() {
		return SignHelper.sign(getApplication(), signText(), pinEdit.getOutput5());
	}

	/**
	 * "0" (wrong V盾 password) and "1001" (no V盾) show the message; any other code is a signature,
	 * sent with step 2. The ec decides the result screen (resultCallback()).
	 */
	final void handleStep1Result(SignResult result) {
		if ("0".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
			pinEdit.requestFocus();
			pinEdit.e();
		} else if ("1001".equals(result.getCode())) {
			MessageDialog.showNotice(this, result.getMessage());
		} else {
			nextButton.setEnabled(false);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("signData", result.getSignature()));
			params.add(new BasicNameValuePair("signSrcDataName", result.getData()));
			params.add(new BasicNameValuePair("feeCode", extras.getString("feeCode")));
			params.add(new BasicNameValuePair("payAccount", extras.getString("accountNo")));
			params.add(new BasicNameValuePair("payAmount", extras.getString("payMoney")));
			params.add(new BasicNameValuePair("feeNo", extras.getString("feeNo")));
			HttpRequestManager request = new HttpRequestManager();
			request.send(this, "iosFeeChargeStep2.do", params);
			request.setResponseCallback(resultCallback());
		}
	}
}
