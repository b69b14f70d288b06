/*
 * Lists payment records for one account and date range, fetched 20 at a time from
 * iosFeeChargeQuery.do. The account and dates come from the bundle built by the inquiry query
 * page. loadPage sends one page request, and its reply goes to FeeRecordListHandler. The orders
 * list is shared by reference with MobilePaymentOrderAdapter. The package-visible fields (orders,
 * orderAdapter, pageIndex, listView) can be reached by other classes in this package, such as the
 * refresh, load-more and item-click callbacks, which are each given this activity.
 */
package com.bridetor.nxybank.app.life.mobilepayment;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.mobilepayment.adapter.MobilePaymentOrderAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 充值明细列表
 * 
 */
public class MobilePaymentInquiryListActivity extends BaseActivity {

	private TitleBar titleBar = null;
	XListView listView = null;
	MobilePaymentOrderAdapter orderAdapter;
	private List orderBuffer = new ArrayList();
	List orders = new ArrayList();
	String accountNo = null;
	int pageIndex = 0;

	private Bundle bundle;

	// 按页码查询缴费记录，每页 20 条
	final void loadPage(int index, String accountNo) {
		// The extras are reread on every call, so every page uses the payAccount, beginDate and
		// endDate that launched the activity. The account sent is the payAccount extra.
		Intent intent = getIntent();
		bundle = intent.getExtras();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Positions are 1-based: page index 2 starts at 2 × 20 + 1 = 41 and asks for 20 rows.
		params.add(new BasicNameValuePair("turnPageBeginPos",
				String.valueOf(index * 20 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "20"));
		// The day strings get a start-of-day or end-of-day time appended, so the range covers both
		// end days in full.
		params.add(new BasicNameValuePair("beginDate", bundle
				.getString("beginDate") + "000000"));
		params.add(new BasicNameValuePair("endDate", bundle
				.getString("endDate") + "235959"));

		System.out.println("起始时间" + bundle.getString("beginDate") + "000000");
		System.out.println("结束时间" + bundle.getString("endDate") + "235959");

		params.add(new BasicNameValuePair("accountNo", bundle
				.getString("payAccount")));
		params.add(new BasicNameValuePair("feeCode", "100010"));
		HttpRequestManager requstManager = new HttpRequestManager();
		requstManager.send(this, "iosFeeChargeQuery.do", params);
		// Replies are handled by FeeRecordListHandler, which receives this activity.
		requstManager.setResponseCallback(new FeeRecordListHandler(this));
	}

	private void initList() {
		listView = (XListView) findViewById(ResourceIds.list);
		if (orders.size() != 0) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
		listView.setPullRefreshEnable(true);
		// orders is replaced by a new list and handed to the adapter, so the activity and adapter
		// share one list. Rows added to orders appear once orderAdapter is notified.
		orders = new ArrayList();
		orderAdapter = new MobilePaymentOrderAdapter(orders, this);
		listView.setAdapter(orderAdapter);
		// accountNo is taken from the extras when they exist. The first page (index 0) is
		// requested before the refresh, load-more and click listeners are attached.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			accountNo = b.getString("accountNo");

		}
		loadPage(0, accountNo);
		listView.setOnRefreshListener(new ListRefreshCallback(this));
		listView.setOnLoadListener(new ListLoadMoreCallback(this));
		listView.setOnItemClickListener(new InquiryItemClickListener(this));
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录");
		titleBar.setOnTitleBarClickListener(new ListCloseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_mobile_payment_inquiry_list);
		// initList runs before initTitleBar, and both need the layout set just above.
		initList();
		initTitleBar();
	}

}
