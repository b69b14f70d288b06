package com.bridetor.nxybank.app.life.tuition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.tuition.adapter.TuitionListAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 缴费记录: tuition payments (feeCode 100091) of the payAccount extra between the beginDate and
 * endDate extras (yyyyMMdd), 20 records per page.
 */
public class TuitionListActivity extends Activity {
	List items = new ArrayList();
	TuitionListAdapter adapter;
	XListView listView;
	int pageIndex = 0;
	Intent intent;
	private TitleBar titleBar;

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("缴费记录");
		titleBar.setOnTitleBarClickListener(new TuitionListErrorCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_tuition_list);
		initTitleBar();
		intent = getIntent();
		listView = (XListView) findViewById(ResourceIds.list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		adapter = new TuitionListAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new TuitionListRefreshTask(this));
		listView.setOnLoadListener(new TuitionListLoadMoreTask(this));
		listView.setOnItemClickListener(new TuitionListItemClickListener(this));

		List params = new ArrayList();
		params.add(new BasicNameValuePair("accountNo", intent.getStringExtra("payAccount")));
		params.add(new BasicNameValuePair("beginDate", intent.getStringExtra("beginDate") + "000000"));
		params.add(new BasicNameValuePair("endDate", intent.getStringExtra("endDate") + "235959"));
		params.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(pageIndex * 20 + 1)));
		params.add(new BasicNameValuePair("turnPageShowNum", "20"));
		params.add(new BasicNameValuePair("feeCode", "100091"));
		HttpRequestManager requestManager = new HttpRequestManager();
		requestManager.send(this, "iosFeeChargeQuery.do", params);
		requestManager.setResponseCallback(new TuitionListResponseHandler(this));
	}
}
