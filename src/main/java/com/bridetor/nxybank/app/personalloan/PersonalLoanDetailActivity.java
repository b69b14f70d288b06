/*
 * Shows the details of one personal loan and offers buttons for the repayment plan, repayment
 * history and overdue queries. onCreate sets the layout, then the title bar, then the views, then
 * the buttons. The views step looks up every text field and, when the intent has extras, sends
 * loanAccountNo to iosPersonalLoanDetail.do with a PersonalLoanDetailCallback2 bound to this
 * activity. Most view fields are package-visible rather than private, so same-package classes,
 * such as the callback and listeners handed this activity, can reach them.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.ButtonView;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PersonalLoanDetailActivity extends BaseActivity {
	private TitleBar titleBar = null;
	ButtonView displayDetailButton;// 展开详细信息按钮
	TextView visibleLine;// 按钮之上一条线
	TextView visibleBg;// 包括详细信息布局
	LinearLayout contentLayout;// 详细信息布局

	TextView loanAccountView;// 贷款账户
	TextView remainderAmountView;// 贷款余额
	TextView loanDeadlineView;// 贷款到期日
	TextView repaymentAccountView;// 扣款账号
	TextView contractNumberView;// 合同编号
	TextView loanTotalView;// 贷款金额
	TextView loanPeriodView;// 贷款期限
	TextView loanTimeView;// 贷款发放日期
	TextView loanStatusView;// 贷款状态
	TextView annualRateView;// 贷款年利率
	TextView loanTypeView;// 贷款类型

	TextView loanAccountReView;// 贷款账户
	TextView loanTv1View;// 贷款余额
	TextView latticePointView;// 格点

	private ButtonView repaymentPlanButton;// 还款计划查询按钮
	private ButtonView repaymentDetailButton;// 还款历史明细查询按钮
	private ButtonView overdueDetailButton;// 逾期明细查询按钮

	// 调用后台，传参数loanAccountNo，返回大量后台信息
	private void loadLoanDetail(String loanAccount) {
		// The request carries only the loan account number; the reply is handled by
		// PersonalLoanDetailCallback2, not by this method.
		List args = new ArrayList();
		args.add(new BasicNameValuePair("loanAccountNo", loanAccount));

		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosPersonalLoanDetail.do", args);
		requestManager
				.setResponseCallback(new PersonalLoanDetailCallback2(this));
	}

	// 初始化页面标题栏
	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("个人贷款");
		// Title-bar clicks go to a PersonalLoanDetailCallback, which is a different class from the
		// one that handles the detail reply.
		titleBar.setOnTitleBarClickListener(new PersonalLoanDetailCallback(this));
	}

	// 初始化页面元素
	private void initViews() {
		// 搜索按钮之上一条线和包含详细信息布局内容
		visibleLine = (TextView) findViewById(ResourceIds.visible_line);
		visibleBg = (TextView) findViewById(ResourceIds.visible_bg);
		// 详细信息布局
		contentLayout = (LinearLayout) findViewById(ResourceIds.loan_detail_content);

		// 贷款账户
		loanAccountView = (TextView) findViewById(ResourceIds.loan_account);
		// 新的贷款账户
		loanAccountReView = (TextView) findViewById(ResourceIds.loan_account_re);
		// 贷款余额
		remainderAmountView = (TextView) findViewById(ResourceIds.remainder_loan_amount);
		// 贷款到期日
		loanDeadlineView = (TextView) findViewById(ResourceIds.loan_deadline);
		// 扣款账号
		repaymentAccountView = (TextView) findViewById(ResourceIds.repayment_account);
		// 合同编号
		contractNumberView = (TextView) findViewById(ResourceIds.contract_number);
		// 贷款金额
		loanTotalView = (TextView) findViewById(ResourceIds.loan_total);
		// 贷款期限
		loanPeriodView = (TextView) findViewById(ResourceIds.loan_period_number);
		// 贷款发放日期
		loanTimeView = (TextView) findViewById(ResourceIds.loan_time);
		// 贷款状态
		loanStatusView = (TextView) findViewById(ResourceIds.loan_status);
		// 贷款利率
		annualRateView = (TextView) findViewById(ResourceIds.loan_annual_rate);
		// 贷款类型
		loanTypeView = (TextView) findViewById(ResourceIds.loan_type);
		// 新的贷款余额
		loanTv1View = (TextView) findViewById(ResourceIds.loan_tv1);
		// 格点
		latticePointView = (TextView) findViewById(ResourceIds.lattice_point);

		// The request starts only after every text view above is assigned, and only when extras
		// exist; without extras nothing is sent and the fields keep their layout text. A missing
		// loanAccountNo key is sent as a null value.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			loadLoanDetail(bundle.getString("loanAccountNo"));
		}

	}

	// 初始化页面按钮
	private void initButtons() {
		// 展开详细信息按钮
		displayDetailButton = (ButtonView) this
				.findViewById(ResourceIds.display_detail_btn);
		// 还款计划查询按钮
		repaymentPlanButton = (ButtonView) this
				.findViewById(ResourceIds.repayment_plan_inquery_btn);
		// 还款历史明细查询按钮
		repaymentDetailButton = (ButtonView) this
				.findViewById(ResourceIds.repayment_detail_inquery_btn);
		// 逾期明细查询按钮
		overdueDetailButton = (ButtonView) this
				.findViewById(ResourceIds.overdue_detail_inquery_btn);

		// Each of the four buttons gets its own listener object holding this activity.
		displayDetailButton
				.setOnClickListener(new PersonalLoanDetailToggleListener(this)); // 展开页面绑定监听器
		repaymentPlanButton
				.setOnClickListener(new DetailRepaymentPlanClickListener(this)); // 还款计划查询按钮绑定监听器
		repaymentDetailButton
				.setOnClickListener(new DetailRepaymentDetailClickListener(
						this)); // 还款历史明细查询按钮绑定监听器
		overdueDetailButton
				.setOnClickListener(new DetailOverdueClickListener(this)); // 逾期明细查询按钮绑定监听器
	}

	// 初始化页面的主执行方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first, because every init method looks its views up in this
		// layout and findViewById finds nothing before it.
		this.setContentView(Layout.activity_personal_loan_detail);
		initTitleBar();
		initViews();
		// initButtons runs last, so the detail request has already been sent before the buttons
		// get their listeners.
		initButtons();
	}

}
