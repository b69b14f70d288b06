/*
 * Collects the date range for a repayment history query on one loan account. initViews shows the
 * account from the intent, puts today's date in both the start and end fields, and wires the two
 * date buttons. The query button, set up earlier in onCreate, gets a
 * RepaymentHistoryInqueryClickListener bound to this activity.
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

public class RepaymentHistoryInqueryActivity extends BaseActivity {

	private ButtonView startDateButton;
	private ButtonView endDateButton;
	private ButtonView queryButton;
	TextView startDateView;
	TextView endDateView;
	TextView accountView;
	private TitleBar titleBar = null;

	/**
	 * Pads a number to two digits: any input from -9 to 9 gets a leading "0", so 7 becomes "07",
	 * while 12 stays "12".
	 */
	final String padTwoDigits(int input) {
		return (input / 10 == 0) ? ("0" + input) : String.valueOf(input);
	}


	// 初始化页面标题栏
	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("还款历史明细查询");
		titleBar.setOnTitleBarClickListener(new RepaymentHistoryInqueryErrorHandler(
				this));
	}

	// 初始化查询按钮
	private void initQueryButton() {
		queryButton = (ButtonView) findViewById(ResourceIds.btn_repayment_query);
		// 查询按钮绑定监听器
		queryButton.setOnClickListener(new RepaymentHistoryInqueryClickListener(
				this));
	}

	// 初始化界面
	private void initViews() {
		accountView = (TextView) findViewById(ResourceIds.loan_inquery_account);// 贷款账户卡号

		startDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_start);// 开始日期按钮
		endDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_end);// 结束日期按钮
		startDateView = (TextView) findViewById(ResourceIds.repayment_start_tv);// 开始日期
		endDateView = (TextView) findViewById(ResourceIds.repayment_end_tv);// 结束日期

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountView.setText(bundle.getString("loanAccountNo"));
		}

		// 设置开始时间格式
		String todayDate = DateUtils.getToday();
		// The date is split on 年, and the first piece is parsed as an int and rebuilt with 年. The
		// start text therefore equals today's text with any leading zeros in the year dropped. If
		// the year piece is not a plain integer, parseInt throws NumberFormatException.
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
				.setOnClickListener(new HistoryStartDateClickListener(this));
		endDateButton
				.setOnClickListener(new HistoryEndDateClickListener(this));
	}

	// 初始化页面主执行方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_repayment_history_inquery);
		initTitleBar();
		initQueryButton();
		initViews();
	}

}
