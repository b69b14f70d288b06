/*
 * Turns the first page of a recharge-history reply into one string map per order, appends each map
 * to the activity's recordList, then installs a new GameOrderAdapter on the list view. The
 * load-more and reload handlers later add rows to the same recordList and call
 * notifyDataSetChanged on the adapter field set here.
 */
package com.bridetor.nxybank.app.life.gameprepaid;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.app.life.gameprepaid.adapter.GameOrderAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//查询第一页结果
class HistoryFirstPageResponseHandler implements JsonCallback{
	final GameRechargeHistoryListActivity activity;
	
	HistoryFirstPageResponseHandler(GameRechargeHistoryListActivity activity){
		this.activity = activity;
	}

	@Override
		public void onJsonReceived(JSONObject json) {
			try {
				// A null reply is ignored; no rows are added and no adapter is set.
				if(json!=null){
					JSONArray list=json.getJSONArray("iGameRechargeList");
					for (int i = 0; i < list.length(); i++) {
						// Each row copies twelve string fields; getString throws JSONException on
						// a missing key, which ends the loop at that row.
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
						// Rows are appended, not replacing earlier ones, so recordList must be
						// empty beforehand if this is the first page.
						activity.recordList.add(map);

					}
					// The adapter is built only after every row parsed; a JSONException jumps to
					// the catch before this line.
					activity.adapter=new GameOrderAdapter(activity.recordList, activity);
					activity.listView.setAdapter(activity.adapter);
				}
			} catch (JSONException e) {
				// The exception is only printed; the rows added before the failing one stay in
				// recordList.
				e.printStackTrace();
			}
		}
		
	}
