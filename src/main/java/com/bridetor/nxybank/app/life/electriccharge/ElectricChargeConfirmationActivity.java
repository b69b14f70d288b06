package com.bridetor.nxybank.app.life.electriccharge;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.base.StringMasker;
import com.common.config.CodeTables;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.SpinnerView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 电费确认页: shows the bill parts of msgValue, takes the paying account and the amount.
 */
public class ElectricChargeConfirmationActivity extends BaseActivity {
	private TitleBar titleBar;
	private ButtonView nextButton;
	SpinnerView paymentAccountSpinner;
	EditText paymentAmountEdit;

	String availableBalance;
	String accountNo;
	String registMedium;
	String powerSupplyName;
	String city;
	String cityName;
	String feeCode;
	String feeNo;
	String customerName;
	String payAmount;
	String challenge;
	/** msgValue split on "|": [0] name, [1] address, [2]..[6] the bill figures. */
	String[] messageValues;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("确认信息");
		titleBar.setOnTitleBarClickListener(new ElectricChargeConfirmationBarListener(this));
	}

	private void initViews() {
		// The -1 limit keeps empty parts, so every index the success page reads exists.
		messageValues = getIntent().getStringExtra("msgValue").split("\\|", -1);
		int[] ids = { ResourceIds.customer_name, ResourceIds.elec_address, ResourceIds.month_total_fee,
				ResourceIds.month_total_charge, ResourceIds.should_proxy_no, ResourceIds.son_proxy_number,
				ResourceIds.charge_detail_no };
		for (int i = 0; i < ids.length && i < messageValues.length; i++) {
			((TextView) findViewById(ids[i])).setText(messageValues[i]);
		}
		paymentAmountEdit = (EditText) findViewById(ResourceIds.payment_amount);
		nextButton = (ButtonView) findViewById(ResourceIds.btnNext);
		nextButton.setOnClickListener(new ElectricChargeConfirmClickListener(this));
	}

	/**
	 * Lists the signed accounts (masked) and starts on the first one, whose balance is queried.
	 */
	private void initAccountSpinner() {
		paymentAccountSpinner = (SpinnerView) findViewById(ResourceIds.payment_account);
		// Only signFlag "2" accounts can pay; their order is the order of AccountStore's lists.
		List<String> labels = new ArrayList<String>();
		for (Map account : CodeTables.history) {
			if ("2".equals(account.get("signFlag"))) {
				labels.add(StringMasker.formatCardNumber((String) account.get("accountNo")));
			}
		}
		paymentAccountSpinner.setHint("请选择付款账户");
		paymentAccountSpinner.setData(labels);
		paymentAccountSpinner.setOnSpinnerItemClickListener(new ElectricChargeAccountSelectListener(this));
		CodeTables.count = 0;
		if (labels.isEmpty()) {
			return;
		}
		paymentAccountSpinner.setText(labels.get(0));
		accountNo = AccountStore.getAccountNos().get(0).toString();
		registMedium = (String) ((Map) AccountStore.getSignedAccounts().get(0)).get("registMedium");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accountNo", accountNo));
		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosAccountDetail.do", params);
		request.setResponseCallback(new ElectricChargeBalanceCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_electric_charge_confirmation);
		initTitleBar();
		initViews();
		initAccountSpinner();
	}
}
