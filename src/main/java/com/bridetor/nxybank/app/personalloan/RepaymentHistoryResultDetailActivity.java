/*
 * Shows one repayment history record entirely from intent extras, with no request. The date goes
 * through DateUtils.formatDate, the payback account through StringMasker.groupInFours, and the
 * principal, interest, compound interest and penalty through MoneyFormatter.formatCurrency.
 * onCreate sets the layout before initTitleBar and initViews, since both look their views up in
 * it.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

public class RepaymentHistoryResultDetailActivity extends BaseActivity {

	private TitleBar titleBar;
	private TextView accountView;// 贷款账号
	private TextView dateView;// 日期
	private TextView accountNoView;// 账号
	private TextView typeView;// 还款形式
	private TextView principalView;// 还款本金
	private TextView interestView;// 还款利息
	private TextView compoundView;// 复利
	private TextView penaltyView;// 罚息

	// 初始化页面标题栏
	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("还款历史明细查询");
		titleBar.setOnTitleBarClickListener(new RepaymentHistoryResultDetailErrorHandler(
				this));
	}

	// 初始化界面元素
	private void initViews() {
		accountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
		dateView = (TextView) findViewById(ResourceIds.repayment_date);
		accountNoView = (TextView) findViewById(ResourceIds.repayment_account);
		typeView = (TextView) findViewById(ResourceIds.repayment_type);
		principalView = (TextView) findViewById(ResourceIds.repayment_principal);
		interestView = (TextView) findViewById(ResourceIds.repyment_accrual);
		compoundView = (TextView) findViewById(ResourceIds.compound_accrual);
		penaltyView = (TextView) findViewById(ResourceIds.penalty);

		// Without extras every field keeps its layout text.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountView.setText(bundle.getString("loanAccountNo"));
			// paybackDate is formatted, while loanAccountNo is shown exactly as received.
			dateView.setText(DateUtils.formatDate(bundle.getString("paybackDate")));// 日期
			accountNoView.setText(StringMasker.groupInFours(bundle.getString("paybackAccountNo")));// 还款账户卡号
			// Only the literal text "null" is blanked; every other description is shown as given.
			if ("null".equals(bundle.getString("paybackTypeDesc"))) {
				typeView.setText("");
			} else {
				typeView.setText(bundle.getString("paybackTypeDesc"));// 还款方式
			}
			// All four amount keys go through the same formatter, so they appear in one format.
			principalView.setText(MoneyFormatter.formatCurrency(bundle.getString("paybackCapticalAmount")));// 还款本金
			interestView.setText(MoneyFormatter.formatCurrency(bundle.getString("paybackInterest")));// 还款利息
			compoundView.setText(MoneyFormatter.formatCurrency(bundle.getString("cycleInterest")));// 复利
			penaltyView.setText(MoneyFormatter.formatCurrency(bundle.getString("penalAmount")));// 罚息
		}
	}

	// 界面主执行方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_repayment_history_result_detail);
		initTitleBar();
		initViews();
	}
}
