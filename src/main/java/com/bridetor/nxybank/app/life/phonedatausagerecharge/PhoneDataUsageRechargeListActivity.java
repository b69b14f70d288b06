/*
 * Shows a paged list of data recharge records for the account and date range passed in the
 * launching intent's extras. initListView builds an empty list and adapter, then loadRecords posts
 * the query, and RechargeListResponseHandler gets the reply with a reference back to this
 * activity. The refresh, load-more and item-click listeners also hold this activity and reach its
 * package-visible items, adapter, listView and pageIndex fields. pageIndex chooses which block of
 * twenty records loadRecords asks for.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.nationphonerecharge.RechargeListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 流量充值记录列表
 */
public class PhoneDataUsageRechargeListActivity extends BaseActivity {
	RechargeListAdapter adapter;
	/**
	 * The adapter is built over this same list object, so filling it here changes what the adapter
	 * shows.
	 */
	List items;
	/**
	 * 标题
	 */
	private TitleBar titleBar = null;
	XListView listView = null;
	int pageIndex = 0;
	private Bundle extra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(Layout.activity_phone_recharge_list);
		initTitleBar();
		initListView();
	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("流量充值记录");
		titleBar.setOnTitleBarClickListener(new ListTitleBarListener(this));
	}

	private void initListView() {
		listView = (XListView) findViewById(ResourceIds.list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		items = new ArrayList();
		adapter = new RechargeListAdapter(items, this);
		loadRecords();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ListRefreshListener(this));
		listView.setOnLoadListener(new ListLoadMoreListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	final void loadRecords() {
		// Extras are read again on every call, and the activity must be started with them: a null
		// bundle throws on the next lines.
		extra = getIntent().getExtras();
		List params = new ArrayList();
		params.add(new BasicNameValuePair("payAccount", extra.getString("payAccount")));
		// The extras carry dates without a time, so the query covers whole days: the begin date
		// gets 000000 and the end date gets 235959.
		params.add(new BasicNameValuePair("beginDate", extra.getString("beginDate") + "000000"));
		params.add(new BasicNameValuePair("endDate", extra.getString("endDate") + "235959"));
		// Positions start at 1: pageIndex 0 asks from record 1 and pageIndex 2 from record 41,
		// with twenty records per page as set below.
		params.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(pageIndex * 20 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "20"));

		HttpRequestManager request = new HttpRequestManager();
		request.send(this, "iosQueryFlowCharge.do", params);
		request.setResponseCallback(new RechargeListResponseHandler(this));
	}
}
