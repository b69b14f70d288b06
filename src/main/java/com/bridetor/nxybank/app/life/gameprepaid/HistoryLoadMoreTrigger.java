package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.HttpRequestManager;
import com.common.config.CodeTables;
import com.common.callback.LoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//加载更多

class HistoryLoadMoreTrigger implements LoadListener{
	/**
	 * Owning history screen; pageStart is the shared page counter.
	 */
	final GameRechargeHistoryListActivity activity;
	
	HistoryLoadMoreTrigger(GameRechargeHistoryListActivity activity){
		this.activity = activity;
	}

	/**
	 * pageStart is advanced before the request is built, and the offset is pageStart*20. For
	 * example, pageStart 2 gives turnPageBeginPos 40. The response handler rolls it back on an
	 * empty page, a null reply or a parse error.
	 */
	@Override
		public void onLoad() { 
			activity.pageStart++;
			List<NameValuePair> reqPairs=new ArrayList<NameValuePair>();
			reqPairs.add(new BasicNameValuePair("payAccount",((Map) CodeTables.history.get(CodeTables.count)).get("accountNo").toString()));
			reqPairs.add(new BasicNameValuePair("beginDate",activity.intent.getStringExtra("startTimeshow")));
			reqPairs.add(new BasicNameValuePair("endDate",activity.intent.getStringExtra("endTimeshow")));
			reqPairs.add(new BasicNameValuePair("turnPageBeginPos",String.valueOf(activity.pageStart*20)));
			// Must stay 20 to match the multiplier used for turnPageBeginPos.
			reqPairs.add(new BasicNameValuePair("turnPageShowNum","20"));
			HttpRequestManager pageRequestManager = new HttpRequestManager();
			pageRequestManager.send(activity, "iosGameRechargeQuery.do", reqPairs);
			pageRequestManager.setResponseCallback(new HistoryLoadMoreResponseHandler(this));
			
		}
		
	}
