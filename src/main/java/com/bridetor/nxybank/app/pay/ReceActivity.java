/*
 * Builds the "receive money" screen for use without a session and requests a collection QR code.
 * Accounts come from the UserInfo list in the "listobj" extra, not from shared tables, and the
 * first entry is shown. requestQrCode signs the account, name, amount and branch, then posts them
 * to qrCodeiosNoSession.do. The request carries a random appCode, the equipNo extra and an empty
 * session value. ReceOrderCallback handles the reply, and separate watchers and listeners receive
 * this activity for input and selection.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.DrawableRes;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.pay.model.UserInfo;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.SignHelper;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReceActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView balanceText;
	TextView accountNameText;
	SpinnerView accountSpinner;
	ArrayList accountNos;
	List accountNames;
	ArrayList branchNames;
	String selectedBranch = "";
	
	EditText payMoneyInput;
	TextView payMoneyBigText;
	private ButtonView nextButton = null;

	String signData;

	private String equipNo = "";

	boolean bakApi;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_rece);
		initTitleBar();
		initAccountViews();
		initMoneyInput();
		initNextButton();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("我要收款");
		titleBar.setOnTitleBarClickListener(new ReceCloseListener(this));
	}

	private void initAccountViews() {
		balanceText = (TextView) findViewById(ResourceIds.CanUseMoney);
		accountNameText = (TextView) findViewById(ResourceIds.accountNameTextView);
		accountSpinner = (SpinnerView) findViewById(ResourceIds.paymentAccount);
		getResources().getDrawable(DrawableRes.spinner_icon);
		accountSpinner.setHint("选择后下方直接弹出账户余额");
		accountNos = new ArrayList();
		accountNames = new ArrayList();
		branchNames = new ArrayList();

		// The extra replaces the "" default, so equipNo is null when the intent does not carry it.
		equipNo = getIntent().getStringExtra("equipNo");

		// getExtras() must not be null here, or this line throws.
		bakApi = this.getIntent().getExtras().getBoolean("BakApi");

		ArrayList<UserInfo> infoList = (ArrayList<UserInfo>) getIntent()
				.getSerializableExtra("listobj");
		// b(), c() and a() fill accountNos, accountNames and branchNames in the same loop, so one
		// index matches across all three lists.
		for (UserInfo info : infoList) {
			accountNos.add(info.b());
			accountNames.add(info.c());
			branchNames.add(info.a());
		}
		if (accountNos != null && accountNos.size() > 0) {
			accountSpinner.setText(accountNos.get(0).toString());
		}

		if (accountNames != null && accountNames.size() > 0) {
			accountNameText.setText(accountNames.get(0).toString());
		}

		// selectedBranch keeps "" when the list is empty.
		if (branchNames != null && branchNames.size() > 0) {
			selectedBranch = branchNames.get(0).toString();
		}

		accountSpinner.setData(accountNos);
		accountSpinner.setOnSpinnerItemClickListener(new ReceAccountSelectListener(
				this));

	}

	private void initMoneyInput() {
		payMoneyInput = (EditText) findViewById(ResourceIds.payMoney);
		payMoneyInput.addTextChangedListener(new ReceAmountChineseWatcher(
				ReceActivity.this, payMoneyInput));
		payMoneyInput.requestFocus();
		payMoneyBigText = (TextView) findViewById(ResourceIds.payMoneyBig);

		payMoneyInput.addTextChangedListener(new ReceAmountWatcher(
				ReceActivity.this));
	}

	private void initNextButton() {
		nextButton = (ButtonView) findViewById(ResourceIds.btnMainNext);
		nextButton.setOnClickListener(new ReceSubmitClickListener(this));
	}

	// 说明：无会话收款，请求二维码
	public void requestQrCode(String accountNo, String accountName, String amount,
			String branchName) {

		signData = buildSignData(accountNo, accountName, amount, branchName);

		String appCode = SignHelper.randomDigits(16);

		List<NameValuePair> parameters2 = new ArrayList<NameValuePair>();
		parameters2.add(new BasicNameValuePair("signData", signData));
		parameters2.add(new BasicNameValuePair("appCode", appCode));
		// This request sends equipNo and an empty session value instead of a token, and goes to
		// the no-session endpoint.
		parameters2.add(new BasicNameValuePair("equipNo", equipNo));

		parameters2.add(new BasicNameValuePair("session", ""));

		// All four pairs, including equipNo, are written to the log.
		AppLog.info("qgy", "params2=" + parameters2.toString());
		HttpRequestManager httpReq2 = new HttpRequestManager();
		httpReq2.send(ReceActivity.this, "qrCodeiosNoSession.do", parameters2);
		httpReq2.setResponseCallback(new ReceOrderCallback(ReceActivity.this));
	}

	// 组签名域
	public String buildSignData(String accountNo, String accountName, String amount,String branchName) {
		// The result has the form 收款账号:A;收款人户名:N;收款金额:M;收款人开户行:B; followed by an 8-length random
		// suffix. Unlike GeneralReceActivity, there is no payment-type prefix and the amount M is
		// passed through unformatted.
		StringBuffer buffer =  new StringBuffer();
		buffer.append("收款账号:").append(accountNo)
			.append(";").append("收款人户名:").append(accountName)
			.append(";").append("收款金额:").append(amount)
			.append(";").append("收款人开户行:").append(branchName)
				.append(";").append(SignHelper.randomDigits(8));
		
		return buffer.toString();
	}

}
