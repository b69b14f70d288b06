/*
 * Builds the logged-in "receive money" screen and sends the signed request for a collection QR
 * code. initAccountViews copies every shared CodeTables.history entry whose signFlag is "2" into
 * four index-aligned lists, fills the spinner, and queries iosAccountQuery.do for the first
 * account. showDefaultAccount then shows the entry at the shared CodeTables.count index.
 * requestQrCode builds the sign text with buildSignData and posts it to qrCodeios.do with a random
 * appCode and the session token. GeneralReceOrderCallback handles that reply.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GeneralReceActivity extends BaseActivity {

	private TitleBar titleBar;

	TextView accountNameText;
	private TextView canUseMoneyText;
	SpinnerView accountSpinner;
	/**
	 * accountNos, accountNames, branchNames and maskedAccountNos are filled in one loop, so a
	 * single index picks the same history entry in each; the spinner shows only the masked list.
	 */
	ArrayList accountNos;
	private ArrayList accountNames;
	private ArrayList branchNames;
	ArrayList maskedAccountNos;
	String selectedBranchName;
	String selectedAccountNo;
	String selectedName;

	EditText payMoneyInput;
	TextView payMoneyBigText;

	private ButtonView nextButton;
	String signData;

	boolean bakApi;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_rece);
		initTitleBar();

		// initAccountViews must run first, because showDefaultAccount reads the lists it fills.
		initAccountViews();
		showDefaultAccount();

		initMoneyInput();

		initNextButton();

	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("我要收款");
		titleBar.setOnTitleBarClickListener(new GeneralReceCloseListener(this));
	}

	private void initAccountViews() {

		// getExtras() must return a Bundle here; an Intent with no extras makes this line throw
		// before any view is set up.
		bakApi = this.getIntent().getExtras().getBoolean("BakApi");

		canUseMoneyText = (TextView) findViewById(ResourceIds.CanUseMoney);

		accountNameText = (TextView) findViewById(ResourceIds.accountNameTextView);

		accountSpinner = (SpinnerView) findViewById(ResourceIds.paymentAccount);
		getResources().getDrawable(DrawableRes.spinner_icon);
		accountSpinner.setHint("选择后下方直接弹出账户余额");

		maskedAccountNos = new ArrayList();
		accountNos = new ArrayList();
		accountNames = new ArrayList();
		branchNames = new ArrayList();
		accountNames.clear();
		branchNames.clear();

		// only accounts with signFlag "2" are offered for collection
		for (int i = 0; i < CodeTables.history.size(); i++) {
			// Each history entry is cast to Map, and an entry with no "signFlag" key gives null
			// from get, so equals would throw.
			if (((Map) CodeTables.history.get(i)).get("signFlag").equals("2")) {
				maskedAccountNos.add(StringMasker
						.formatCardNumber((String) ((Map) CodeTables.history
								.get(i)).get("accountNo")));
				accountNos.add((String) ((Map) CodeTables.history.get(i)).get(
						"accountNo"));
				accountNames.add((String) ((Map) CodeTables.history.get(i)).get(
						"accountName"));
				branchNames.add((String) ((Map) CodeTables.history.get(i)).get(
						"branchName"));

			}
		}

		// The first filtered account is both shown and queried here. showDefaultAccount later
		// changes the shown number, name and branch to the CodeTables.count entry, but not
		// selectedAccountNo.
		accountSpinner.setText((String) maskedAccountNos.get(0));
		selectedAccountNo = (String) accountNos.get(0);

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("accountNo", selectedAccountNo));
		HttpRequestManager httpReq = new HttpRequestManager();
		httpReq.send(GeneralReceActivity.this, "iosAccountQuery.do",
				parameters);
		// The account-query reply goes to GeneralReceSubAccountCallback, which is given this
		// activity.
		httpReq.setResponseCallback(new GeneralReceSubAccountCallback(
				GeneralReceActivity.this));

		accountSpinner.setData(maskedAccountNos);
		accountSpinner
				.setOnSpinnerItemClickListener(new GeneralReceAccountSelectListener(
						GeneralReceActivity.this));
	}

	private void showDefaultAccount() {

		// CodeTables.count indexes the filtered lists; a value another screen left at or past their
		// size falls back to the first account. The size checks guard the empty case.
		if (CodeTables.count >= maskedAccountNos.size()) {
			CodeTables.count = 0;
		}

		if (maskedAccountNos != null && maskedAccountNos.size() > 0) {
			accountSpinner.setText(maskedAccountNos.get(CodeTables.count)
					.toString());
		}

		if (accountNames != null && accountNames.size() > 0) {
			accountNameText.setText(accountNames.get(CodeTables.count)
					.toString());
		}

		if (branchNames != null && branchNames.size() > 0) {
			selectedBranchName = branchNames.get(CodeTables.count).toString();
		}
	}

	private void initMoneyInput() {
		payMoneyInput = (EditText) findViewById(ResourceIds.payMoney);
		// Two watchers are added to the same field, and both receive every text change.
		payMoneyInput
				.addTextChangedListener(new GeneralReceAmountChineseWatcher(
						GeneralReceActivity.this, payMoneyInput));
		payMoneyInput.requestFocus();
		payMoneyBigText = (TextView) findViewById(ResourceIds.payMoneyBig);

		payMoneyInput.addTextChangedListener(new GeneralReceAmountWatcher(
				GeneralReceActivity.this));
	}

	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton
				.setOnClickListener(new GeneralReceSubmitClickListener(this));
	}

	// 说明：通用收款，请求二维码
	public void requestQrCode(String accountNo, String accountName, String amount,
			String branchName) {

		// The sign text is also stored in the signData field, so it stays readable after this call
		// returns.
		signData = buildSignData(accountNo, accountName, amount, branchName);
			
		// A new appCode is drawn on every request, so two requests for the same account and amount
		// still differ.
		String appCode = SignHelper.randomDigits(16);
		
		List<NameValuePair> parameters2 = new ArrayList<NameValuePair>();
		parameters2.add(new BasicNameValuePair("signData", signData));
		parameters2.add(new BasicNameValuePair("appCode", appCode));
		parameters2.add(new BasicNameValuePair("session", CodeTables
				.getToken()));
		// the session token is left out of the log
		AppLog.info("qgy", "params2=" + parameters2.subList(0, 2).toString());
		HttpRequestManager httpReq2 = new HttpRequestManager();
		httpReq2.send(GeneralReceActivity.this, "qrCodeios.do", parameters2);
		httpReq2.setResponseCallback(new GeneralReceOrderCallback(
				GeneralReceActivity.this));
	}

	//  组签名域
	public String buildSignData(String accountNo, String accountName,
			String amount, String branchName) {
		// The result has the form 付款类型:当面付;收款账号:A;收款人户名:N;收款金额:M;收款人开户行:B; followed by an 8-length
		// random suffix. A, N and B are the arguments, and M is the formatCurrency output with
		// every 元 removed.
		StringBuffer buffer = new StringBuffer();
		buffer.append("付款类型:当面付;").append("收款账号:").append(accountNo)
			.append(";").append("收款人户名:").append(accountName)
			.append(";").append("收款金额:")
			.append(MoneyFormatter.formatCurrency(amount).replace("元",""))
			.append(";").append("收款人开户行:").append(branchName)
				.append(";").append(SignHelper.randomDigits(8));			
		return buffer.toString();
	}

}
