/*
 * Shows the repayment plan rows for one loan account and date range. onCreate sets up the title
 * bar, finds the account and record-count views, then builds the list and sends the plan query at
 * once, using the account number and dates from the intent extras. RepaymentPlanResultDataCallback
 * refills dataList, which the adapter shares, and writes the count.
 * RepaymentPlanResultItemClickListener reads rows from dataList to open the detail screen.
 * initViews must come before initList, because loadData and the callback write to the views it
 * finds.
 */
package com.bridetor.nxybank.app.personalloan;

import android.os.Bundle;
import android.widget.TextView;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.personalloan.adapter.RepaymentPlanAdapter;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 还款计划显示
 */
public class RepaymentPlanResultActivity extends BaseActivity {
  private TitleBar titleBar;
  TextView loanAccountView;
  TextView recordCountView;
  /**
   * Holds one Map per plan term. The adapter and the item click listener share this list by
   * reference, so it is cleared and refilled in place.
   */
  List dataList;
  RepaymentPlanAdapter adapter;
  private XListView listView = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.activity_repayment_plan_result);
    initTitleBar();
    initViews();
    initList();
  }

  // 标题栏等
  private void initTitleBar() {
    this.titleBar = (TitleBar) findViewById(ResourceIds.title);
    this.titleBar.setLeftBarType(1);
    this.titleBar.setRightBarType(0);
    this.titleBar.setTitle("还款计划查询");
    this.titleBar.setOnTitleBarClickListener(new RepaymentPlanResultCallback(this));
  }

  private void initViews() {
    this.loanAccountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
    this.recordCountView = (TextView) findViewById(ResourceIds.loan_record);
  }

  private void initList() {
    // 设置自动加载不可用
    listView = (XListView) findViewById(ResourceIds.result_list);
    listView.setPullLoadEnable(false);
    // 设置刷新不可用
    listView.setPullRefreshEnable(false);

    this.dataList = new ArrayList();
    adapter = new RepaymentPlanAdapter(dataList, this);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new RepaymentPlanResultItemClickListener(this));
    this.loadData();
  }

  /**
   * 加载交易记录
   */
  private void loadData() {

    Bundle bundle = this.getIntent().getExtras();
    // Without extras no request is sent, so the list stays empty and no record count appears.
    if (bundle != null) {
      this.loanAccountView.setText(bundle.getString("loanAccountNo"));
      List<NameValuePair> params = new ArrayList<NameValuePair>();
      // The account is displayed as passed but sent with its spaces removed. Only the first page
      // of ten rows is requested, which matches the disabled pull-to-load.
      params.add(new BasicNameValuePair("loanAccountNo", bundle.getString("loanAccountNo").replace(" ", "")));
      params.add(new BasicNameValuePair("beginDate", bundle.getString("beginDate")));
      params.add(new BasicNameValuePair("endDate", bundle.getString("endDate")));
      params.add(new BasicNameValuePair("turnPageBeginPos", "1"));
      params.add(new BasicNameValuePair("turnPageShowNum", "10"));

      params.add(new BasicNameValuePair("loanBroFlown", ""));
      params.add(new BasicNameValuePair("loanFlown", ""));
      AppLog.debug("devuser", "贷款账号: " + bundle.getString("loanAccountNo") + "  开始日期 ： " + bundle.getString("beginDate") + " 结束日期 : " + bundle.getString("endDate"));
      HttpRequestManager request = new HttpRequestManager();
      // The response callback is attached to this request object right after the send call.
      request.send(this, "iosPersonalLoanPayBackQuery.do", params);
      request.setResponseCallback(new RepaymentPlanResultDataCallback(this));
    }
  }
}
