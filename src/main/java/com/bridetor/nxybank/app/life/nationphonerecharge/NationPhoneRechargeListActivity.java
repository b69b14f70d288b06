/*
 * Paged list of phone-recharge records for one account and date range. The account and range come
 * from the launching intent. On creation the list gets pull-to-refresh, and the first page of
 * twenty records is requested from the server. Refresh, load-more and item-click callbacks all
 * receive this activity. The two loading methods send the same query and differ only in the
 * callback that handles the reply.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NationPhoneRechargeListActivity extends BaseActivity {

	private TitleBar titleBar = null;
	XListView listView = null;
	List records = new ArrayList();
	RechargeListAdapter adapter;
	private Bundle extras;
	/**
	 * Zero-based page counter shared by both loaders. With twenty records per page, the start
	 * position is pageIndex*20+1, so page 1 starts at 21.
	 */
	int pageIndex = 0;

	
	/**
	 * Load-more starts disabled and only pull-to-refresh is on. The first request goes out before
	 * the adapter is attached; both share the same records list.
	 */
	private void initList() {
		listView = (XListView) findViewById(ResourceIds.list);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		records = new ArrayList();
		adapter = new RechargeListAdapter(records, NationPhoneRechargeListActivity.this);
		loadRecords();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ListRefreshCallback(this));
		listView.setOnLoadListener(new LoadMoreCallback(this));
		listView.setOnItemClickListener(new RechargeItemClickListener(this));
	}

	
	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值记录");
		titleBar.setOnTitleBarClickListener(new ListFinishCallback(this));
	}

	/**
	 * Needs the payAccount, beginDate and endDate extras. Suffixing 000000 and 235959 makes the
	 * range cover the whole of both end days. The reply goes to RechargeListLoadCallback.
	 */
	final void loadRecords() {
		extras=getIntent().getExtras();
		List trans=new ArrayList();
		
		trans.add(new BasicNameValuePair("payAccount",extras.getString("payAccount")));
		trans.add(new BasicNameValuePair("beginDate",extras.getString("beginDate")+"000000"));
		trans.add(new BasicNameValuePair("endDate",extras.getString("endDate")+"235959"));
		trans.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(pageIndex*20+1)));
		trans.add(new BasicNameValuePair("turnPageShowNum","20"));
		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosQueryMobileRecharge.do", trans);
		httpManager.setResponseCallback(new RechargeListLoadCallback(this));
	}
	
	/**
	 * Uses pageIndex as it stands and does not advance it itself. The only difference from
	 * loadRecords is that the reply goes to RechargeListMoreCallback.
	 */
	final void loadMoreRecords(){
		extras=getIntent().getExtras();
		List trans=new ArrayList();
		
		trans.add(new BasicNameValuePair("payAccount",extras.getString("payAccount")));
		trans.add(new BasicNameValuePair("beginDate",extras.getString("beginDate")+"000000"));
		trans.add(new BasicNameValuePair("endDate",extras.getString("endDate")+"235959"));
		trans.add(new BasicNameValuePair("turnPageBeginPos", String.valueOf(pageIndex*20+1)));
		trans.add(new BasicNameValuePair("turnPageShowNum","20"));
		// Logs the start position requested for this page.
		System.out.println("翻页否："+String.valueOf(pageIndex*20+1));
		HttpRequestManager httpManager = new HttpRequestManager();
		httpManager.send(this, "iosQueryMobileRecharge.do", trans);
		httpManager.setResponseCallback(new RechargeListMoreCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_phone_recharge_list);
		initList();
		initTitleBar();
	}
}
