/*
 * Runs a pull-to-refresh of the recharge-history list: it empties recordList, resets pageStart to
 * 0 and asks iosGameRechargeQuery.do again for the first 20 rows. HistoryReloadResponseHandler
 * then fills the list and stops the refresh. Because pageStart is back at 0, the next load-more
 * from HistoryLoadMoreTrigger advances it to 1 and asks for offset 20.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//历史纪录下拉刷新
class HistoryReloadListener implements RefreshListener{
	final GameRechargeHistoryListActivity activity;
	
	HistoryReloadListener(GameRechargeHistoryListActivity activity){
		this.activity = activity;
	}

	@Override
		public void onRefresh() {
			//刷新时清除原数据开始加载新数据
			activity.recordList.clear();
			activity.pageStart = 0;
			// Notifying now shows the empty list at once, before the reply arrives.
			activity.adapter.notifyDataSetChanged();
			List<NameValuePair> reqPairs=new ArrayList<NameValuePair>();
			// The account is the entry of CodeTables.history at CodeTables.count, the index
			// QueryMainPageSetter stores when an account is picked.
			reqPairs.add(new BasicNameValuePair("payAccount",((Map) CodeTables.history.get(CodeTables.count)).get("accountNo").toString()));
			// startTimeshow and endTimeshow are the keys that QueryMainClickListener puts in its
			// bundle.
			reqPairs.add(new BasicNameValuePair("beginDate",activity.intent.getStringExtra("startTimeshow")));
			reqPairs.add(new BasicNameValuePair("endDate",activity.intent.getStringExtra("endTimeshow")));
			// Offset 0 and page size 20 match pageStart 0, since load-more computes its offset as
			// pageStart*20.
			reqPairs.add(new BasicNameValuePair("turnPageBeginPos","0"));
			reqPairs.add(new BasicNameValuePair("turnPageShowNum","20"));
			HttpRequestManager requestManager = new HttpRequestManager();
			requestManager.send(activity, "iosGameRechargeQuery.do", reqPairs);
			requestManager.setResponseCallback(new HistoryReloadResponseHandler(this));
		}
		
	}
