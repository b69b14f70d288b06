/*
 * Lets the user choose a date range for a loan's repayment plan and start the query. onCreate sets
 * up the title bar, the query button and the two date buttons, and both date texts start at
 * today's date from DateUtils. The date listeners and RepaymentPlanQueryClickListener read and
 * write startTextView, endTextView and loanAccountView directly, which is why those fields are
 * package-visible.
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

/**
 * 还款计划查询
 */
public class RepaymentPlanInqueryActivity extends BaseActivity {
  private ButtonView startDateButton;
  private ButtonView endDateButton;
  private ButtonView queryButton;
  TextView startTextView;
  TextView endTextView;
  TextView loanAccountView;

  private TitleBar titleBar = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(Layout.activity_repayment_plan_inquery);
    initTitleBar();
    initQueryButton();
    initViews();
  }

  /**
   * Pads a value below ten with a leading zero, so 7 gives 07 and 12 gives 12. It is used for the
   * month and day text.
   */
  final String formatTwoDigits(int i) {
    return (i / 10) == 0 ? "0" + i : String.valueOf(i);
  }

  // 标题栏等
  private void initTitleBar() {
    this.titleBar = (TitleBar) findViewById(ResourceIds.title);
    this.titleBar.setLeftBarType(1);
    this.titleBar.setRightBarType(0);
    this.titleBar.setTitle("还款计划查询");
    this.titleBar.setOnTitleBarClickListener(new RepaymentPlanInqueryCallback(this));
  }

  private void initQueryButton() {
    this.queryButton = (ButtonView) findViewById(ResourceIds.btn_repayment_query);

    this.queryButton.setOnClickListener(new RepaymentPlanQueryClickListener(this));
  }

  private void initViews() {
    this.loanAccountView = (TextView) findViewById(ResourceIds.loan_inquery_account);

    this.startDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_start);
    this.endDateButton = (ButtonView) findViewById(ResourceIds.repayment_time_end);

    this.startTextView = (TextView) findViewById(ResourceIds.repayment_start_tv);
    this.endTextView = (TextView) findViewById(ResourceIds.repayment_end_tv);

    // The account number comes from the launching intent. Without extras, the account view keeps
    // its layout text.
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      this.loanAccountView.setText(bundle.getString("loanAccountNo"));
    }
    // Splits today's text at 年, rewrites the first piece as the parsed year followed by 年, and
    // joins the pieces back. The start text then equals today's date with any leading zeros
    // dropped from the year. parseInt throws if that first piece is not numeric.
    String[] arrs = DateUtils.getToday().split("年");
    String datestrs = "";
    for (int i = 0; i < arrs.length; i++) {
      if (i == 0) {
        int year = Integer.parseInt(arrs[0]);
        arrs[i] = year + "年";
      }
      datestrs += arrs[i];
    }
    this.startTextView.setText(datestrs);
    this.endTextView.setText(DateUtils.getToday());
    this.startDateButton.setOnClickListener(new RepaymentPlanStartDateClickListener(this));
    this.endDateButton.setOnClickListener(new RepaymentPlanEndDateClickListener(this));
  }
}
