/*
 * Displays one term of a repayment plan from values that RepaymentPlanResultItemClickListener
 * passes in the intent extras. onCreate sets the layout, sets up the title bar, whose click closes
 * the screen, and fills nine text views. These show the account and term, a formatted date, four
 * formatted amounts, and two status flags turned into words.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.DateUtils;
import com.common.base.MoneyFormatter;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

/**
 * 还款计划明细显示
 */
public class RepaymentPlanResultDetailActivity extends BaseActivity {
  private TitleBar titleBar;
  private TextView loanAccountView;
  private TextView periodView;
  private TextView repaymentDateView;
  private TextView repaymentAmountView;
  private TextView principalView;
  private TextView accrualView;
  private TextView reminderPrincipalView;
  private TextView defaultSymbolView;
  private TextView endSymbolView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_repayment_plan_result_detail);
    initTitleBar();
    initViews();
  }

  // 标题栏等
  private void initTitleBar() {
    this.titleBar = (TitleBar) findViewById(ResourceIds.title);
    this.titleBar.setLeftBarType(1);
    this.titleBar.setRightBarType(0);
    this.titleBar.setTitle("还款计划查询");
    this.titleBar.setOnTitleBarClickListener(new RepaymentPlanResultDetailErrorHandler(this));
  }

  private void initViews() {
    this.loanAccountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
    this.periodView = (TextView) findViewById(ResourceIds.period_number_name);
    this.repaymentDateView = (TextView) findViewById(ResourceIds.repayment_date);
    this.repaymentAmountView = (TextView) findViewById(ResourceIds.repayment_amount);
    this.principalView = (TextView) findViewById(ResourceIds.repayment_principal);
    this.accrualView = (TextView) findViewById(ResourceIds.repayment_accrual);
    this.reminderPrincipalView = (TextView) findViewById(ResourceIds.reminder_principal);
    this.defaultSymbolView = (TextView) findViewById(ResourceIds.default_symbol);
    this.endSymbolView = (TextView) findViewById(ResourceIds.end_symbol);

    Bundle bundle = this.getIntent().getExtras();
    // With no extras, every view keeps the text it has in the layout.
    if (bundle != null) {
      this.loanAccountView.setText(bundle.getString("loanAccountNo"));
      // The term number is wrapped as 第N期, so a loanTerm of 3 shows 第3期.
      this.periodView.setText("第" + bundle.getString("loanTerm") + "期");
      // The date goes through DateUtils.formatDate, and each of the four amounts below goes
      // through MoneyFormatter.formatCurrency.
      this.repaymentDateView.setText(DateUtils.formatDate(bundle.getString("paybackDate")));
      this.repaymentAmountView.setText(MoneyFormatter.formatCurrency(bundle.getString("paybackAmount")));
      this.principalView.setText(MoneyFormatter.formatCurrency(bundle.getString("owedCapitalAmount")));
      this.accrualView.setText(MoneyFormatter.formatCurrency(bundle.getString("owedInterest")));
      this.reminderPrincipalView.setText(MoneyFormatter.formatCurrency(bundle.getString("remainingCapitalAmount")));

      // An outstandingPaymentFlag of 0 reads as normal and not in arrears, and 1 reads as in
      // arrears. Any other value is shown exactly as received.
      if ("0".equals(bundle.getString("outstandingPaymentFlag"))) {
        this.defaultSymbolView.setText("正常，未拖欠");
      } else if ("1".equals(bundle.getString("outstandingPaymentFlag"))) {
        this.defaultSymbolView.setText("拖欠");
      } else {
        this.defaultSymbolView.setText(bundle.getString("outstandingPaymentFlag"));
      }

      // A squaredFlag of 0 reads as not yet settled, and 1 reads as settled. Any other value is
      // shown unchanged.
      if ("0".equals(bundle.getString("squaredFlag"))) {
        this.endSymbolView.setText("未结清");
      } else if ("1".equals(bundle.getString("squaredFlag"))) {
        this.endSymbolView.setText("已结清");
      } else {
        this.endSymbolView.setText(bundle.getString("squaredFlag"));
      }

    }
  }
}
