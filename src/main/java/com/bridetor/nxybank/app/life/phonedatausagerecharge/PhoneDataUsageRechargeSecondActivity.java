/*
 * Confirmation screen for a data recharge, filled from the extras of the previous step. When
 * extras are present, initViews stores them in fields, shows the masked pay account, and starts
 * two requests right away: an account query handled by BalanceResponseHandler and a recharge
 * submit handled by PhoneInfoResponseHandler. The package-visible views and fields are there for
 * those handlers and for SecondNextClickListener, which all hold this activity. Branch details for
 * the submit come from CodeTables.history at index CodeTables.count, which the first recharge step
 * resets to 0.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 流量充值信息确认
 */
public class PhoneDataUsageRechargeSecondActivity extends BaseActivity {
	private TitleBar titleBar;
	private TextView payAccountView;
	private ButtonView nextButton;
	TextView payMoneyView;
	TextView payYhjView;
	TextView mobileNumberView;
	
	String payAccount;
	String actvValue;
	double amount;
	String flowNumber;
	private String limit;
	String postFeeCode;
	private String registMedium;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_second_main);
		initTitleBar();
		initViews();
		initNextButton();
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认流量充值信息");
		titleBar.setOnTitleBarClickListener(new SecondActivityCloseListener(this));
	}

	private void initViews() {
		payAccountView = (TextView) findViewById(ResourceIds.payphoneAccount);
		mobileNumberView = (TextView) findViewById(ResourceIds.mobileNumber);
		payMoneyView = (TextView) findViewById(ResourceIds.payMoney);
		payYhjView = (TextView) findViewById(ResourceIds.payYhj);
		nextButton = (ButtonView) findViewById(ResourceIds.next);

		Bundle data = getIntent().getExtras();
		// Without extras no field is set and no request is sent, so the stored values stay null.
		if (data != null) {
			payAccount = data.getString("payAccount");
			actvValue = data.getString("actv");
			flowNumber = data.getString("flowNumber");
			limit = data.getString("limit");
			postFeeCode = data.getString("postFeeCode");
			registMedium = data.getString("registMedium");
			
			payAccountView.setText(StringMasker.formatCardNumber(payAccount));
			queryAccount();
			submitRecharge();
		}
	}
	
	private void initNextButton() {
		nextButton.setOnClickListener(new SecondNextClickListener(this));
	}
	
	private void submitRecharge() {
		final List params = new ArrayList();
		params.add(new BasicNameValuePair("limit", limit));
		params.add(new BasicNameValuePair("payAccount", payAccount));
		params.add(new BasicNameValuePair("customerName", CodeTables.getExtra("customerNameCN")));
		params.add(new BasicNameValuePair("phone", actvValue));
		params.add(new BasicNameValuePair("companyName", postFeeCode));
		params.add(new BasicNameValuePair("registMedium", registMedium));
		params.add(new BasicNameValuePair("checkPwdFlag", "0"));
		// Branch name and code come from the card history entry at CodeTables.count; that index
		// must be in range, or get throws before the request is sent.
		params.add(new BasicNameValuePair("accountOpenBankName", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("branchName")));
		params.add(new BasicNameValuePair("accountOpenBank", (String) ((Map) CodeTables.history.get(CodeTables.count)).get("openBranch")));
		
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosFlowRechargeSubmit.do", params);
		request.setResponseCallback(new PhoneInfoResponseHandler(this));
	}
	
	/**
	 * Looks up payAccount, which initViews has already set; the reply goes to
	 * BalanceResponseHandler along with this activity.
	 */
	private void queryAccount() {
		final List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", payAccount));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosAccountQuery.do", params);
		request.setResponseCallback(new BalanceResponseHandler(this));
	}
}
