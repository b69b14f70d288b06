/*
 * Collects the date range for an overdue-detail query on one loan account. onCreate first wires
 * the query button to a RepaymentOverdueInqueryClickListener. initViews then shows the account
 * from the intent, fills both date fields with today, and gives each date button its own listener
 * bound to this activity.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

public class RepaymentOverdueInqueryActivity extends BaseActivity {
	private ButtonView startDateButton;
	private ButtonView endDateButton;
	private ButtonView queryButton;
	TextView startDateView;
	TextView endDateView;
	TextView accountView;
	private TitleBar titleBar = null;

	/**
	 * Prefixes "0" when input / 10 is zero, which holds for -9 through 9: 3 gives "03", and 45
	 * gives "45".
	 */
	final String padTwoDigits(int input) {
		return (input / 10 == 0) ? ("0" + input) : String.valueOf(input);
	}


	// 初始化页面标题栏
	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("逾期明细查询");
		titleBar.setOnTitleBarClickListener(new RepaymentOverdueInqueryErrorHandler(
				this));
	}

	// 初始化查询按钮
	private void initQueryButton() {
		queryButton = (ButtonView) findViewById(ResourceIds.btn_repayment_query);
		queryButton.setOnClickListener(new RepaymentOverdueInqueryClickListener(
				this));
	}

	// 初始化页面基本元素
	private void initViews() {
		accountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
		startDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_start);
		endDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_end);
		startDateView = (TextView) findViewById(ResourceIds.repayment_start_tv);
		endDateView = (TextView) findViewById(ResourceIds.repayment_end_tv);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountView.setText(bundle.getString("loanAccountNo"));
		}

		// 设置开始时间格式
		String todayDate = DateUtils.getToday();
		// Splitting on 年 and parsing the first piece rebuilds the year as a plain integer, so the
		// start text is today's text without leading zeros in the year; a non-numeric year piece
		// makes parseInt throw.
		String[] str = todayDate.split("年");
		String startDate = "";
		for (int i = 0; i < str.length; i++) {
			if (i == 0) {
				int nian = Integer.parseInt(str[0]);
				str[i] = String.valueOf(nian) + "年";
			}
			startDate += str[i];
		}

		startDateView.setText(startDate);
		endDateView.setText(DateUtils.getToday());

		startDateButton
				.setOnClickListener(new OverdueStartDateClickListener(this));
		endDateButton.setOnClickListener(new OverdueEndDateClickListener(this));
	}

	// 初始化页面主执行方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_repayment_overdue_inquery);
		initTitleBar();
		initQueryButton();
		initViews();
	}


}
