/*
 * Shows the details of one signed account by reading the account map at index CodeTables.count in
 * AccountStore.getSignedAccounts() field by field into the labels of activity_account_info.
 * CodeTables.count is a shared static index that AccountInquiryActivity resets to 0 on create, so
 * it must point inside the signed list before this screen opens.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.os.Bundle;
import android.widget.TextView;

import com.common.config.CodeTables;
import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.session.AccountStore;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.Map;

public class AccountInfoActivity extends BaseActivity {

	private TextView accountIdView;
	private TextView accountNameView;
	private TextView aliasView;
	private TextView balanceView;
	private TextView statusView;
	private TextView typeView;
	private TextView timeView;
	private TextView bankView;
	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户信息");
		titleBar.setOnTitleBarClickListener(new AccountInfoActivityListener(this));
	}

	private void initViews() {
		accountIdView = (TextView) findViewById(R.id.acc_id);
		accountNameView = (TextView) findViewById(R.id.acc_name);
		aliasView = (TextView) findViewById(R.id.acc_alias);
		balanceView = (TextView) findViewById(R.id.acc_balance);
		statusView = (TextView) findViewById(R.id.acc_status);
		typeView = (TextView) findViewById(R.id.acc_type);
		timeView = (TextView) findViewById(R.id.acc_time);
		bankView = (TextView) findViewById(R.id.acc_bank);

		// Each label re-reads the same map. Raw values pass through formatters: the card number is
		// masked, the balance is formatted as currency, status and type become code-table names,
		// and the open date is formatted.
		accountIdView.setText(StringMasker.formatCardNumber((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
				.get("accountNo")));
		accountNameView.setText((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountName"));
		aliasView.setText((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("accountAlias"));
		balanceView.setText(MoneyFormatter.formatCurrency((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count))
				.get("balanceAvailable")));
		statusView.setText(CodeTables.getStatusName((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get(
				"accountStat")));
		typeView.setText(CodeTables.getAccountTypeName((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get(
				"accountType")));
		timeView.setText(DateUtils.formatDate((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openDate")));
		bankView.setText((String) ((Map) AccountStore.getSignedAccounts().get(CodeTables.count)).get("openNodeNameSt"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before initTitleBar and initViews, since both look up views in
		// it.
		setContentView(R.layout.activity_account_info);
		Logger.info("qgy", "conndata" + CodeTables.count);
		initTitleBar();
		initViews();

	}

}
