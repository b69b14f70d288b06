/*
 * Shows one sub-account record whose fields all arrive as string extras on the launching intent
 * and are formatted into the labels of activity_regular_detail. No request is made, so the screen
 * shows exactly what the caller put in the intent.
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
import com.bridetor.nxybank.common.views.TitleBar;

public class RegularDetailActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView accountNoView;
	private TextView subAccountNoView;
	private TextView currencyView;
	private TextView periodView;
	private TextView statusView;
	private TextView beginDateView;
	private TextView endDateView;
	private TextView bankView;
	private TextView rateView;
	private TextView balanceView;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("账户信息");
		titleBar.setOnTitleBarClickListener(new RegularDetailActivityListener(this));
	}

	private void initViews() {
		accountNoView = (TextView) findViewById(R.id.accountNo);
		subAccountNoView = (TextView) findViewById(R.id.subAccountNo);
		currencyView = (TextView) findViewById(R.id.currencyType);
		periodView = (TextView) findViewById(R.id.savePeriod);
		statusView = (TextView) findViewById(R.id.accountStat);
		beginDateView = (TextView) findViewById(R.id.interestBeginDate);
		endDateView = (TextView) findViewById(R.id.interestEndDate);
		bankView = (TextView) findViewById(R.id.openNodeName);
		rateView = (TextView) findViewById(R.id.interestRate);
		balanceView = (TextView) findViewById(R.id.balance);

		// Only the account number is null-checked. When it is absent, the label keeps its layout
		// text.
		if (getIntent().getStringExtra("accountNo") != null) {
			accountNoView.setText(StringMasker.formatCardNumber(getIntent().getStringExtra("accountNo")));
		}

		subAccountNoView.setText(getIntent().getStringExtra("subAccountNo"));
		// Currency, period and status codes are mapped to display names through CodeTables
		// lookups.
		currencyView.setText(CodeTables.getCurrencyName(getIntent().getStringExtra("currencyType")));
		periodView.setText(CodeTables.getPeriodName(getIntent().getStringExtra("savePeriod")));
		statusView.setText(CodeTables.getStatusName(getIntent().getStringExtra("accountStat")));
		beginDateView.setText(DateUtils.formatDate(getIntent().getStringExtra("interestBeginDate")));
		endDateView.setText(DateUtils.formatDate(getIntent().getStringExtra("interestEndDate")));
		bankView.setText(getIntent().getStringExtra("openNodeName"));
		// The rate is shown as given with a percent sign appended. A missing extra gives the text
		// null%.
		rateView.setText(getIntent().getStringExtra("interestRate") + "%");
		balanceView.setText(MoneyFormatter.formatCurrency(getIntent().getStringExtra("balance")));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout comes first, since both init steps find views in it.
		setContentView(R.layout.activity_regular_detail);
		initTitleBar();
		initViews();

	}

}
