/*
 * Handles the reply to a load-more request for recharge history: it appends each order row to
 * recordList and refreshes the adapter. It keeps pageStart in step with the rows the list really
 * holds, and it always ends the list view's load-more state.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//加载更多
class HistoryLoadMoreResponseHandler implements JsonCallback{
	final HistoryLoadMoreTrigger trigger;
	
	HistoryLoadMoreResponseHandler(HistoryLoadMoreTrigger trigger){
		this.trigger = trigger;
	}

	@Override
		public void onJsonReceived(JSONObject json) {
			if(json!=null){
				JSONArray list;
				try {
					// A reply without iGameRechargeList throws here, which leads to the rollback
					// in the catch.
					list = json.getJSONArray("iGameRechargeList");
					// An empty page, a null json or a JSONException undoes the increment, so the
					// next load-more asks for the same offset again.
					if(list.length()==0){
						trigger.activity.pageStart--;
						ToastUtils.showShortToast(trigger.activity, "没有更多记录");
					}
					for (int i = 0; i < list.length(); i++) {
						Map<String,String> map=new HashMap<String, String>();	
						map.put("limit", list.getJSONObject(i).getString("limit"));
						//充值卡号 
						map.put("cardId", list.getJSONObject(i).getString("cardId"));
						//订单状态
						map.put("orderState", list.getJSONObject(i).getString("orderState"));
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
						// Rows go to the end of recordList after those of earlier pages, in the
						// order the server sent them.
						trigger.activity.recordList.add(map);
					}
					// Skipped if any row fails to parse, so rows added before the failure appear
					// only at the next refresh of the adapter.
					trigger.activity.adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					trigger.activity.pageStart--;
					e.printStackTrace();
				}
			}else{
				trigger.activity.pageStart--;
			}
			// Runs on every path, a null reply and a parse error included, so the load-more footer
			// never stays spinning.
			trigger.activity.listView.stopLoadMore();
		}
		
	}
