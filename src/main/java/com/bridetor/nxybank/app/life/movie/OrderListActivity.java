/*
 * Lists a pay account's movie ticket orders over a date range, in a list with pull-to-refresh and
 * load-more. requestOrders builds the query from the intent's payAccount, beginDate and endDate
 * extras plus the page held in pageIndex. It hands the response to a callback that is given this
 * activity. The refresh, load-more and item-click listeners also receive this activity.
 */
package com.bridetor.nxybank.app.life.movie;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.movie.adapter.OrderListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderListActivity extends BaseActivity {

	private TitleBar titleBar;
	XListView orderListView;
	OrderListAdapter orderAdapter;

	/**
	 * The same list instance as the adapter's, so changes show once the adapter is notified.
	 */
	List orderList;
	/**
	 * Zero-based page number, read by requestOrders at each call. Page 2 starts at position 41.
	 */
	int pageIndex = 0;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("所有订单");
		titleBar.setOnTitleBarClickListener(new OrderListConfirmListener(
				this));
	}

	private void initListView() {
		orderListView = (XListView) findViewById(ResourceIds.list);
		orderListView.setPullLoadEnable(true);
		orderListView.setPullRefreshEnable(true);

		orderList = new ArrayList();
		orderAdapter = new OrderListAdapter(this, orderList);
		orderListView.setAdapter(orderAdapter);
		// The first page is requested before the refresh and load listeners are attached.
		requestOrders();
		orderListView
				.setOnRefreshListener(new OrderListRefreshListener(this));
		orderListView.setOnLoadListener(new OrderListLoadMoreListener(
				this));
		orderListView
				.setOnItemClickListener(new OrderListItemClickListener(this));
	}

	final void requestOrders() {
		Intent intent = getIntent();
		List<NameValuePair> parameters = new ArrayList();
		// The payAccount extra must be present, and its spaces are removed before sending.
		parameters.add(new BasicNameValuePair("payAccount", intent
				.getStringExtra("payAccount").replace(" ", "")));
		// Six zeros are appended to beginDate and six nines to endDate, the lowest and highest
		// six-digit suffixes.
		parameters.add(new BasicNameValuePair("beginDate", intent
				.getStringExtra("beginDate") + "000000"));
		parameters.add(new BasicNameValuePair("endDate", intent
				.getStringExtra("endDate") + "999999"));
		// pages of 20, positions start at 1
		parameters.add(new BasicNameValuePair("turnPageBeginPos", String
				.valueOf(pageIndex * 20 + 1)));
		parameters.add(new BasicNameValuePair("turnPageShowNum", "20"));
		HttpRequestManager httpRequest = new HttpRequestManager();

		httpRequest.send(this, "iosOrderDetailQuery.do", parameters);

		httpRequest
				.setResponseCallback(new OrderListResponseCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_order_list);

		initTitleBar();
		initListView();
	}

}
