/*
 * Displays one overdue repayment record, reading every value from the intent extras rather than
 * from the server. onCreate sets the layout, sets up the title bar, whose click closes the screen,
 * and then fills the eight text views. The extras use loanAccountNo plus the same keys as the
 * record fields parsed by RepaymentOverdueResultCallback, so the caller must supply them under
 * those names.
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
 * 逾期明细显示
 */
public class RepaymentOverdueResultDetailActivity extends BaseActivity {
  private TitleBar titleBar;
  private TextView loanAccountView;
  private TextView repaymentDateView;
  private TextView planRepaymentDateView;
  private TextView repaymentAmountView;
  private TextView repaymentPrincipalView;
  private TextView owedInterestView;
  private TextView compoundAccrualView;
  private TextView penaltyView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_repayment_overdue_result_detail);
    initTitleBar();
    initViews();
  }

  // 标题栏等
  private void initTitleBar() {
    this.titleBar = (TitleBar) findViewById(ResourceIds.title);
    this.titleBar.setLeftBarType(1);
    this.titleBar.setRightBarType(0);
    this.titleBar.setTitle("逾期明细查询");
    this.titleBar.setOnTitleBarClickListener(new RepaymentOverdueResultDetailCallback(this));
  }

  private void initViews() {
    this.loanAccountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
    this.repaymentDateView = (TextView) findViewById(ResourceIds.repayment_date);
    this.planRepaymentDateView = (TextView) findViewById(ResourceIds.plan_repayment_date);
    this.repaymentAmountView = (TextView) findViewById(ResourceIds.repayment_amount);
    this.repaymentPrincipalView = (TextView) findViewById(ResourceIds.repayment_principal);
    this.owedInterestView = (TextView) findViewById(ResourceIds.repayment_owedinterest);
    this.compoundAccrualView = (TextView) findViewById(ResourceIds.compound_accrual);
    this.penaltyView = (TextView) findViewById(ResourceIds.penalty);

    Bundle bundle = this.getIntent().getExtras();
    // With no extras, every field keeps the text it has in the layout.
    if (bundle != null) {
      this.loanAccountView.setText(bundle.getString("loanAccountNo"));
      // The term number is wrapped as 第N期, so a paybackTerm of 5 shows 第5期.
      this.repaymentDateView.setText("第" + bundle.getString("paybackTerm") + "期");
      // The date text is formatted by DateUtils.formatDate.
      this.planRepaymentDateView.setText(DateUtils.formatDate(bundle.getString("paybackDate")));

      // The total owed and the principal go straight to MoneyFormatter.formatCurrency.
      this.repaymentAmountView.setText(MoneyFormatter.formatCurrency(bundle.getString("owedAmount")));
      this.repaymentPrincipalView.setText(MoneyFormatter.formatCurrency(bundle.getString("owedCapitalAmount")));

      // org.json's getString returns the text "null" for a JSON null, so that word, not a Java
      // null, marks a missing amount and leaves the field blank. The compound interest and the
      // penalty below follow the same rule.
      if ("null".equals(bundle.getString("owedInterest"))) {
        this.owedInterestView.setText("");
      } else {
        this.owedInterestView.setText(MoneyFormatter.formatCurrency(bundle.getString("owedInterest")));
      }

      if ("null".equals(bundle.getString("cycleInterest"))) {
        this.compoundAccrualView.setText("");
      } else {
        this.compoundAccrualView.setText(MoneyFormatter.formatCurrency(bundle.getString("cycleInterest")));
      }

      if ("null".equals(bundle.getString("penalAmount"))) {
        this.penaltyView.setText("");
      } else {
        this.penaltyView.setText(MoneyFormatter.formatCurrency(bundle.getString("penalAmount")));
      }
    }
  }
}
