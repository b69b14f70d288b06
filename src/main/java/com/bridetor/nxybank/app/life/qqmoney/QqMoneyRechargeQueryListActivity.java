/*
 * Lists recharge records for the account and date range in the launching Intent, fetched from
 * iosGameRechargeQuery.do in pages of 20. buildListView gives records to the adapter and sends the
 * first request, whose response goes to QqMoneyRechargeQueryCallback. onRefresh empties the list
 * and starts again at page 0, while onLoad moves pageIndex forward and asks for the next page.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.callback.LoadListener;
import com.common.callback.RefreshListener;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class QqMoneyRechargeQueryListActivity extends BaseActivity implements LoadListener,RefreshListener {

	private TitleBar titleBar;
	XListView listView;
	QqRechargeQueryAdapter adapter;
	/**
	 * The list passed to QqRechargeQueryAdapter; onRefresh clears it.
	 */
	List records = new ArrayList();

	/**
	 * Zero-based page number, turned into the one-based turnPageBeginPos when a request is built.
	 */
	private int pageIndex = 0;

	private void buildTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("游戏及Q币充值记录");
		titleBar.setOnTitleBarClickListener(new QueryListBackListener(this));
	}

	private void buildListView() {
		listView = (XListView) findViewById(ResourceIds.list);
		// Pull-to-load starts disabled, but this activity is still registered as the load
		// listener.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		adapter = new QqRechargeQueryAdapter(this, records);
		listView.setAdapter(adapter);
		loadRecords();

		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(new QueryListItemClickListener(this));
	}

	private void loadRecords() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("payAccount", getIntent().getExtras().getString("payAccount")));
		// The begin date gets 000000 and the end date 235959 so the range covers both whole days.
		params.add(new BasicNameValuePair("beginDate", getIntent().getExtras().getString("beginDate") + "000000"));
		params.add(new BasicNameValuePair("endDate", getIntent().getExtras().getString("endDate") + "235959"));
		// Page 0 starts at position 1, page 1 at 21 and page 2 at 41.
		params.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(pageIndex * 20 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "20"));

		HttpRequestManager hr = new HttpRequestManager();
		// EBLN5001 is registered as an ignored error code on this request manager before sending.
		hr.setIgnoredErrorCode("EBLN5001");
		hr.send(this, "iosGameRechargeQuery.do", params);
		hr.setResponseCallback(new QqMoneyRechargeQueryCallback(this));
	}

	@Override
	public void onLoad() {
		pageIndex++;
		loadRecords();
	}
	
	@Override
	public void onRefresh() {
		// Rows are cleared and the adapter is notified before reloading, so old rows are not shown
		// while page 0 is fetched.
		records.clear();
		adapter.notifyDataSetChanged();
		pageIndex = 0;
		loadRecords();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_list);
		buildTitleBar();
		buildListView();
	}

}
