/*
 * Shows the overdue repayment records for one loan account. onCreate sets up the title bar, finds
 * the account and record-count text views, then builds the list and sends the overdue query at
 * once, using the account number and date range from the intent extras.
 * RepaymentOverdueResultCallback later refills dataList, which the adapter shares, and writes the
 * record count. Row taps go to RepaymentOverdueResultItemClickListener. initViews must run before
 * initList, because loadData writes to the account view straight away.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.personalloan.adapter.CommonRepaymentPlanAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 逾期明细查询
 */
public class RepaymentOverdueResultActivity extends BaseActivity {
  private TitleBar titleBar;
  TextView loanAccountView;
  TextView loanRecordView;

  CommonRepaymentPlanAdapter adapter;
  /**
   * Holds one Map per overdue record. The adapter is given this same list instance, so the
   * response callback clears and refills it in place instead of replacing it.
   */
  List dataList;
  private XListView listView = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_repayment_overdue_result);
    initTitleBar();
    initViews();
    initList();
  }

  // 标题栏等
  private void initTitleBar() {
    this.titleBar = (TitleBar) findViewById(ResourceIds.title);
    this.titleBar.setLeftBarType(1);
    this.titleBar.setRightBarType(0);
    this.titleBar.setTitle("逾期明细查询");
    this.titleBar.setOnTitleBarClickListener(new RepaymentOverdueResultErrorHandler(this));
  }

  private void initViews() {
    this.loanAccountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
    this.loanRecordView = (TextView) findViewById(ResourceIds.loan_record);

  }

  private void initList() {
    // 设置自动加载不可用
    listView = (XListView) findViewById(ResourceIds.result_list);
    listView.setPullLoadEnable(false);
    // 设置刷新不可用
    listView.setPullRefreshEnable(false);

    this.dataList = new ArrayList();
    adapter = new CommonRepaymentPlanAdapter(dataList, this);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new RepaymentOverdueResultItemClickListener(this));
    this.loadData();
  }


  /**
   * 加载交易记录
   */
  private void loadData() {
    Bundle bundle = this.getIntent().getExtras();
    // Without extras no request is sent, so the list stays empty and the record count is never
    // written.
    if (bundle != null) {
      this.loanAccountView.setText(bundle.getString("loanAccountNo"));
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      // The account number is shown as it was passed in, but it is sent with every space removed.
      params.add(new BasicNameValuePair("loanAccountNo", bundle.getString("loanAccountNo").replace(" ", "")));
      params.add(new BasicNameValuePair("beginDate", bundle.getString("beginDate")));
      params.add(new BasicNameValuePair("endDate", bundle.getString("endDate")));
      // Only the first page of ten records is requested, which matches the pull-to-load that is
      // turned off above. The two empty fields are sent blank.
      params.add(new BasicNameValuePair("turnPageBeginPos", "1"));
      params.add(new BasicNameValuePair("turnPageShowNum", "10"));

      params.add(new BasicNameValuePair("loanBroFlown", ""));
      params.add(new BasicNameValuePair("loanFlown", ""));

      HttpRequestManager request = new HttpRequestManager();
      request.send(this, "iosPersonalLoanLieOver.do", params);
      request.setResponseCallback(new RepaymentOverdueResultCallback(this));
    }
  }


}
