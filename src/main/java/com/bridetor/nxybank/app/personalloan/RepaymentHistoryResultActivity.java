/*
 * Shows the repayment history for one loan and the date range passed in the intent. onCreate sets
 * the title bar, finds the header views, then builds the list; the list setup ends by sending
 * loanAccountNo, beginDate and endDate to iosPersonalLoanPayBackHistory.do. The reply goes to a
 * RepaymentHistoryResultCallback bound to this activity, and row taps go to a
 * HistoryResultItemClickListener.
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
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RepaymentHistoryResultActivity extends BaseActivity {

	private TitleBar titleBar;
	TextView accountView;// 贷款账号
	TextView recordView;// 还款记录明细数量
	List resultList;// 存放还款历史明细数据
	CommonRepaymentPlanAdapter adapter;//明细适配器
	private XListView listView = null;

	// 初始化页面的标题栏
	private void initTitleBar() {
		titleBar = (TitleBar) this.findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("还款历史明细查询");
		titleBar.setOnTitleBarClickListener(new RepaymentHistoryResultErrorHandler(
				this));
	}

	// 初始化页面的基本元素
	private void initViews() {
		accountView = (TextView) findViewById(ResourceIds.loan_inquery_account);
		recordView = (TextView) findViewById(ResourceIds.loan_record);
	}

	// 初始化显示明细数据的列表
	private void initList() {
		listView = (XListView) this.findViewById(ResourceIds.result_list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		resultList = new ArrayList();
		// The adapter is given resultList, the list field kept on this activity.
		adapter = new CommonRepaymentPlanAdapter(resultList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HistoryResultItemClickListener(this));
		loadHistory();
	}

	// 调用后台查询还款历史明细
	private void loadHistory() {
		// Without extras nothing is requested and the list stays empty. The displayed account
		// keeps its spaces while the one sent has them removed, and a bundle lacking loanAccountNo
		// makes replace throw a NullPointerException.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountView.setText(bundle.getString("loanAccountNo"));
			List args = new ArrayList();
			args.add(new BasicNameValuePair("loanAccountNo", bundle.getString(
					"loanAccountNo").replace(" ", "")));
			args.add(new BasicNameValuePair("beginDate", bundle.getString(
					"beginDate")));
			args.add(new BasicNameValuePair("endDate", bundle
					.getString("endDate")));
			// Paging is fixed at start position 1 and 10 rows; with pull loading off, no later
			// page is requested here.
			args.add(new BasicNameValuePair("turnPageBeginPos", "1"));
			args.add(new BasicNameValuePair("turnPageShowNum", "10"));
			args.add(new BasicNameValuePair("loanBroFlown", ""));
			args.add(new BasicNameValuePair("loanFlown", ""));
			AppLog.debug("devtag", "贷款账号: "
					+ bundle.getString("loanAccountNo") + "  开始日期 ： "
					+ bundle.getString("beginDate") + " 结束日期 : "
					+ bundle.getString("endDate"));

			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(this, "iosPersonalLoanPayBackHistory.do", args);
			requestManager
					.setResponseCallback(new RepaymentHistoryResultCallback(this));
		}
	}

	// 初始化页面的主执行方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_repayment_history_result);
		initTitleBar();
		// initViews must run before initList, because loadHistory writes to accountView.
		initViews();
		initList();
	}

}
