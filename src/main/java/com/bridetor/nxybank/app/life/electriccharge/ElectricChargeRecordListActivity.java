/*
 * Shows a paged list of electricity payment records for the date range and account passed in the
 * launching intent. onCreate sets the layout, and then initListView binds an adapter to a fresh
 * list and fires the first page request. Refresh, load-more and item taps are handed to listener
 * classes given this activity, and each page reply goes to ElectricChargeRecordLoadCallback. The
 * title bar is wired last.
 */
package com.bridetor.nxybank.app.life.electriccharge;

import android.app.Activity;
import android.os.Bundle;

import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.electriccharge.adapter.ElectricChargeAdapter;
import com.bridetor.nxybank.common.views.TitleBar;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ElectricChargeRecordListActivity extends Activity {
	XListView listView = null;
	ElectricChargeAdapter adapter;
	List records = new ArrayList();
	private TitleBar titleBar;
	String accountNo = null;
	private Bundle routeExtras;
	int currentPage = 0;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录");
		titleBar.setOnTitleBarClickListener(new ElectricChargeRecordListCancelListener(this));
	}

	/**
	 * Requests one page of 20 records, with the start position at turnPage * 20 + 1, so page 0
	 * starts at 1 and page 2 at 41. The accountNo argument is only logged; the request uses
	 * payAccount from the intent extras, which must exist along with beginDate and endDate.
	 */
	final void loadRecords(int turnPage, String accountNo) {
		routeExtras = getIntent().getExtras();
		List qparams = new ArrayList();
		Logger.info("dev_a","turnPageBeginPos   "+String.valueOf(turnPage * 20 + 1));
		Logger.info("dev_a","beginDate   "+routeExtras.getString("beginDate") + "000000");
		Logger.info("dev_a","endDate   "+routeExtras.getString("endDate") + "235959");
		Logger.info("dev_a","accountNo   "+accountNo);
		qparams.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(turnPage * 20 + 1)));
		qparams.add(new BasicNameValuePair("turnPageShowNum", "20"));
		qparams.add(new BasicNameValuePair("accountNo", routeExtras.getString("payAccount")));
		// The time suffixes widen the dates to whole days: beginDate starts at 000000 and endDate
		// ends at 235959.
		qparams.add(new BasicNameValuePair("beginDate", routeExtras.getString("beginDate") + "000000"));
		qparams.add(new BasicNameValuePair("endDate", routeExtras.getString("endDate") + "235959"));
		System.out.println("起始时间"+routeExtras.getString("beginDate") + "000000");
		System.out.println("结束时间"+routeExtras.getString("endDate") + "235959");
		qparams.add(new BasicNameValuePair("feeCode", "100052"));
		HttpRequestManager queryRequest = new HttpRequestManager();
		queryRequest.send(ElectricChargeRecordListActivity.this, "iosFeeChargeQuery.do", qparams);
		queryRequest.setResponseCallback(new ElectricChargeRecordLoadCallback(this));
	}



	private void initListView() {
		listView = (XListView) findViewById(ResourceIds.list);
		// When called from onCreate, records is still the empty initial list here, so pull-to-load
		// starts disabled.
		if (records.size() != 0) {
			// 设置xlistview可以上拉刷新
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
		listView.setPullRefreshEnable(true);

		// The adapter gets a new list, and the field now points at that same list, so adding to
		// records changes what the adapter holds.
		records = new ArrayList();
		adapter = new ElectricChargeAdapter(records, this);
		listView.setAdapter(adapter);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountNo = bundle.getString("accountNo");
			Logger.info("dev_b", "accountNo:" + accountNo);
		}
		loadRecords(0, accountNo);

		listView.setOnRefreshListener(new ElectricChargeRecordListRefreshListener(this));

		listView.setOnLoadListener(new ElectricChargeRecordListLoadMoreListener(this));

		listView.setOnItemClickListener(new ElectricChargeRecordItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layout.activity_electric_charge_record_list);
		// 初始化listview
		initListView();
		// 初始化头部
		initTitleBar();
	}
}
