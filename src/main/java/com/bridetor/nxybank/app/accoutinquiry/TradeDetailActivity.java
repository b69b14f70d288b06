/*
 * Shows one transaction from string extras on the launching intent: date, signed and colored
 * amount, balance, counterparty and notes, all written into activity_trade_detail. Nothing is
 * fetched. The caller must supply transferDate, which is dereferenced without a null check.
 */
package com.bridetor.nxybank.app.accoutinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.R;
import com.bridetor.nxybank.common.views.TitleBar;

public class TradeDetailActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView accountNoView;
	private TextView dateView;
	private TextView moneyView;
	private TextView balanceView;
	private TextView opponentAccountView;
	private TextView opponentNameView;
	private TextView noteView;
	private TextView remarkView;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("交易明细");
		titleBar.setOnTitleBarClickListener(new TradeDetailActivityListener(this));
	}

	private void initViews() {
		Intent intent = getIntent();
		accountNoView = (TextView) findViewById(R.id.accountNo);
		if (intent.getStringExtra("accountNo") != null) {
			accountNoView.setText(StringMasker.formatCardNumber(intent.getStringExtra("accountNo")));
		}

		dateView = (TextView) findViewById(R.id.transferDate);
		// The date format is chosen by length. Eight characters go to formatDate, fourteen go to
		// formatDateTime, and any other length shows an error message instead of a date.
		if (intent.getStringExtra("transferDate").toString().length() == 8) {
			dateView.setText(DateUtils.formatDate(intent.getStringExtra("transferDate")));
		} else if (intent.getStringExtra("transferDate").toString().length() == 14) {
			dateView.setText(DateUtils.formatDateTime(intent.getStringExtra("transferDate")));
		} else
			dateView.setText("后台返回时间格式错误");

		moneyView = (TextView) findViewById(R.id.transferMoney);

		// Code C is shown green from creditAmt. Every other code, including a missing one, is
		// shown red from debitAmt.
		if ("C".equals(intent.getStringExtra("debitCreditCode"))) {
			moneyView.setTextColor(getResources().getColor(R.color.c_green));

			String str = MoneyFormatter.formatCurrency(intent.getStringExtra("creditAmt"));
			// If the formatted amount starts with a plus, the plus is dropped, so only the prefix
			// character added below marks the sign.
			if (str != null && str.startsWith("+")) {
				str = str.substring(1);
			}
			moneyView.setText("十 " + str);

		} else {
			moneyView.setTextColor(getResources().getColor(R.color.c_red));
			String str2 = MoneyFormatter.formatCurrency(intent.getStringExtra("debitAmt"));
			// Likewise, a leading minus is dropped before the debit prefix character is added.
			if (str2 != null && str2.startsWith("-")) {
				str2 = str2.substring(1);
			}
			moneyView.setText("一 " + str2);
		}

		balanceView = (TextView) findViewById(R.id.balance);

		balanceView.setText(MoneyFormatter.formatCurrency(intent.getStringExtra("balance")));

		opponentAccountView = (TextView) findViewById(R.id.opponencyAccount);
		// The counterparty account is grouped in fours, unlike the masked own account number
		// above.
		opponentAccountView.setText(StringMasker.groupInFours(intent.getStringExtra("opponencyAccount")));

		opponentNameView = (TextView) findViewById(R.id.opponencyacctName);
		opponentNameView.setText(intent.getStringExtra("opponencyacctName"));

		noteView = (TextView) findViewById(R.id.noteMsg);
		noteView.setText(intent.getStringExtra("noteMsg"));
		remarkView = (TextView) findViewById(R.id.remark);
		remarkView.setText(intent.getStringExtra("remark"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_detail);
		initTitleBar();
		initViews();

	}

}
