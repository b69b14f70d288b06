/*
 * Fills the recharge-record list from a query reply. Each element of the reply's "iReCharge" array
 * becomes a map of nine string fields, which is appended to activity.records, and the adapter is
 * then notified so the list redraws. Afterwards the refresh indicator is stopped. Load-more is
 * enabled only when records holds at least one entry; otherwise a no-records toast is shown.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

class RechargeListLoadCallback implements JsonCallback {

	final NationPhoneRechargeListActivity activity;

	RechargeListLoadCallback(NationPhoneRechargeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			activity.adapter.notifyDataSetChanged();
			try {
				JSONArray j = jsonObject.getJSONArray("iReCharge");
				// A missing field in any element throws and ends the loop, but the elements
				// already added stay in records.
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
		// This check also runs for a null reply, so the size of records alone decides which branch
		// the user sees.
		if (activity.records.size() == 0) {
			ToastUtils.showShortToast(activity, "对不起，没有查询到充值记录");
			activity.listView.stopRefresh();
		} else {
			activity.listView.setPullLoadEnable(true);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
		}
	}
}
