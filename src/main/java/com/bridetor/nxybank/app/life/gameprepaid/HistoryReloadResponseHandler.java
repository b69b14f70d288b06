package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//历史纪录下拉刷新
class HistoryReloadResponseHandler implements JsonCallback{
	/**
	 * The activity is reached through reloadListener.activity.
	 */
	final HistoryReloadListener reloadListener;
	
	HistoryReloadResponseHandler(HistoryReloadListener reloadListener){
		this.reloadListener = reloadListener;
	}

	/**
	 * Appends every row of iGameRechargeList to the already-cleared recordList. A null json adds
	 * nothing. A JSONException stops at the failing row and keeps the rows added so far. The toast
	 * runs only when no rows were added, and onRefreshComplete runs in every case, so the refresh
	 * indicator always stops.
	 */
	@Override
		public void onJsonReceived(JSONObject json) {
			if(json!=null){
				JSONArray list;
				try {
					list = json.getJSONArray("iGameRechargeList");
					for (int i = 0; i < list.length(); i++) {
						// getString throws when a field is absent, so every row must carry all
						// twelve keys read below.
						Map<String,String> map=new HashMap<String, String>();	
						map.put("limit", list.getJSONObject(i).getString("limit"));
						//充值卡号 
						map.put("cardId", list.getJSONObject(i).getString("cardId"));
						//订单状态
						map.put("orderState", list.getJSONObject(i).getString("orderState"));
						System.out.println(list.getJSONObject(i).getString("orderState"));
						//单价 
						map.put("price", list.getJSONObject(i).getString("price"));
						//交易时间
						map.put("orderSubmitTime", list.getJSONObject(i).getString("orderSubmitTime"));
						//交易数量
						map.put("count", list.getJSONObject(i).getString("count"));
						//订单流水号
						map.put("orderFlowNo", list.getJSONObject(i).getString("orderFlowNo"));
						//付款帐号
						map.put("payAccount", list.getJSONObject(i).getString("payAccount"));
						//游戏帐号
						map.put("gameAccount", list.getJSONObject(i).getString("gameAccount"));
						//商品名称
						map.put("goodsName", list.getJSONObject(i).getString("goodsName"));
						//交易金额
						map.put("tranAmt", list.getJSONObject(i).getString("tranAmt"));
						map.put("state", list.getJSONObject(i).getString("state"));
						reloadListener.activity.recordList.add(map);
					}
					reloadListener.activity.adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(reloadListener.activity.recordList.isEmpty()){
				ToastUtils.showShortToast(reloadListener.activity, "没有更多记录");
			}
			reloadListener.activity.listView.stopRefresh();
		}
		
	}
