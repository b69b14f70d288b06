/*
 * Parses the recharge-history response for QqMoneyRechargeQueryListActivity and appends one string
 * map per order to the activity's records list, which its adapter then displays. Each call adds to
 * records without clearing it, so rows from successive loads pile up in the same list. A null
 * response shows a no-more-data toast instead. Whatever the outcome, the list view's refresh and
 * load-more indicators are stopped afterwards, and an empty records list triggers a not-found
 * toast.
 */
package com.bridetor.nxybank.app.life.qqmoney;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QqMoneyRechargeQueryCallback implements JsonCallback {
	final QqMoneyRechargeQueryListActivity activity;

	QqMoneyRechargeQueryCallback(QqMoneyRechargeQueryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject data) {
		if (data != null) {
			try {
				JSONArray transList = data.getJSONArray("iGameRechargeList");
				if (transList == null) {
					return;
				}
				// A missing array or a missing field in any order throws JSONException and shows
				// the parse-error toast. Items added before the failing one stay in records.
				for (int i = 0; i < transList.length(); i++) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("limit", transList.getJSONObject(i).getString("limit"));
					item.put("cardId", transList.getJSONObject(i).getString("cardId"));
					item.put("orderState", transList.getJSONObject(i).getString("orderState"));
					item.put("price", transList.getJSONObject(i).getString("price"));
					item.put("orderSubmitTime", transList.getJSONObject(i).getString("orderSubmitTime"));
					item.put("count", transList.getJSONObject(i).getString("count"));
					AppLog.info("count", transList.getJSONObject(i).getString("count"));
					item.put("orderFlowNo", transList.getJSONObject(i).getString("orderFlowNo"));
					item.put("payAccount", transList.getJSONObject(i).getString("payAccount"));
					item.put("gameAccount", transList.getJSONObject(i).getString("gameAccount"));
					AppLog.info("count", transList.getJSONObject(i).getString("gameAccount"));
					item.put("goodsName", transList.getJSONObject(i).getString("goodsName"));
					item.put("tranAmt", transList.getJSONObject(i).getString("tranAmt"));
					item.put("state", transList.getJSONObject(i).getString("state"));
					activity.records.add(item);// 查询结果集添加至变量records中
					// Load-more is re-enabled for each parsed item, so a page with at least one
					// row leaves it on.
					activity.listView.setPullLoadEnable(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
			// The adapter is notified even after a parse failure, so rows parsed before the error
			// are still shown.
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showAltToast(activity, "没有更多信息！");
		}
		activity.listView.stopRefresh();// 停止刷新
		activity.listView.stopLoadMore();// 停止加载
		// This check runs after the indicators stop, so an empty list from a null response or from
		// a parse error also shows the not-found toast.
		if (activity.records.size() == 0) {
			ToastUtils.showShortToast(activity, "对不起，未查询到相关记录");
		}
	}
}
