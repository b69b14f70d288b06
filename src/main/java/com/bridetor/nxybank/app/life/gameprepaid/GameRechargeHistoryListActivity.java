package com.bridetor.nxybank.app.life.gameprepaid;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.BaseActivity;
import com.common.base.HttpRequestManager;
import com.common.view.XListView;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;
import com.bridetor.nxybank.app.life.gameprepaid.adapter.GameOrderAdapter;
import com.bridetor.nxybank.common.views.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 充值记录: the game card orders of the account and dates in the intent, 20 a page; pull down
 * reloads, pull up loads the next page, a row opens its detail.
 */
public class GameRechargeHistoryListActivity extends BaseActivity {
	private TitleBar titleBar;
	Intent intent;
	/** Zero-based page index; HistoryLoadMoreTrigger raises it for each further page. */
	int pageStart = 0;
	List recordList = new ArrayList();
	GameOrderAdapter adapter;
	XListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout.activity_game_recharge_history_list);
		intent = getIntent();
		titleBar = (TitleBar) findViewById(ResourceIds.title);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("充值记录");
		titleBar.setOnTitleBarClickListener(new HistoryListErrorHandler(this));

		listView = (XListView) findViewById(ResourceIds.list);
		adapter = new GameOrderAdapter(recordList, this);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setOnRefreshListener(new HistoryReloadListener(this));
		listView.setOnLoadListener(new HistoryLoadMoreTrigger(this));
		listView.setOnItemClickListener(new GameRechargeHistoryItemClickListener(this));

		// The first page, as a reload asks for it.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("payAccount", intent.getStringExtra("payAccount")));
		params.add(new BasicNameValuePair("beginDate", intent.getStringExtra("startTimeshow")));
		params.add(new BasicNameValuePair("endDate", intent.getStringExtra("endTimeshow")));
		params.add(new BasicNameValuePair("turnPageBeginPos", "0"));
		params.add(new BasicNameValuePair("turnPageShowNum", "20"));
		HttpRequestManager manager = new HttpRequestManager();
		manager.send(this, "iosGameRechargeQuery.do", params);
		manager.setResponseCallback(new HistoryFirstPageResponseHandler(this));
	}
}
