/*
 * Appends the next page of recharge records. Each element of the reply's "iReCharge" array becomes
 * a map of nine string fields, which is added to the end of activity.records, and the adapter is
 * then notified to redraw. An empty array shows a "no more information" toast. Whatever the reply,
 * both the refresh and the load-more indicators are stopped at the end.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

/**
 * @Description: 点击更多，的回调函数
 */
class RechargeListMoreCallback implements JsonCallback {

	final NationPhoneRechargeListActivity activity;

	RechargeListMoreCallback(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			activity.adapter.notifyDataSetChanged();
			try {
				JSONArray j = jsonObject.getJSONArray("iReCharge");
				// This only shows a toast: the loop below then runs zero times and records is left
				// unchanged.
				if (j.length() == 0) {
					ToastUtils.showShortToast(activity, "没有更多信息");
				}
				for (int k = 0; k < j.length(); k++) {
					Map<String, String> listItem = new HashMap<>();
					listItem.put("orderFlowNo",
							j.getJSONObject(k).getString("orderFlowNo"));
					listItem.put("payAccount",
							j.getJSONObject(k).getString("payAccount"));
					listItem.put("companyName",
							j.getJSONObject(k).getString("companyName"));
					listItem.put("phone", j.getJSONObject(k).getString("phone"));
					listItem.put("price", j.getJSONObject(k).getString("price"));
					listItem.put("orderSubmitTime",
							j.getJSONObject(k).getString("orderSubmitTime"));
					listItem.put("orderState",
							j.getJSONObject(k).getString("orderState"));
					listItem.put("limit", j.getJSONObject(k).getString("limit"));
					listItem.put("state",
							j.getJSONObject(k).getString("state"));
					activity.records.add(listItem);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
			activity.adapter.notifyDataSetChanged();
		}

		// These calls run even for a null reply or a parse error, so the loading indicators are
		// cleared in every case.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

}
