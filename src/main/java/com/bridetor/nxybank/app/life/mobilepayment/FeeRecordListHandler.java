package com.bridetor.nxybank.app.life.mobilepayment;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the inquiry list from the iFeeRecord array of a query response.
 */
class FeeRecordListHandler implements JsonCallback {

	final MobilePaymentInquiryListActivity activity;

	FeeRecordListHandler(MobilePaymentInquiryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject response) {
		// Each page is appended; a refresh empties the list before it asks again.
		// 清空缓存
		CodeTables.lookup.clear();
		if (response != null) {
			try {
				JSONArray orderList = response.getJSONArray("iFeeRecord");
				// An empty array shows a toast but still falls through to refresh the adapter.
				if (orderList.length() == 0) {
					ToastUtils.showShortToast(activity, "对不起，没有查询到缴费记录！");
				}
				for (int i = 0; i < orderList.length(); i++) {
					Map<String, String> order = new HashMap<String, String>();
					order.put("orderFlowNo", orderList.getJSONObject(i)
							.getString("orderFlowNo"));
					order.put("accountNo", orderList.getJSONObject(i)
							.getString("accountNo"));
					order.put("orderSubmitTime",
							orderList.getJSONObject(i).getString(
									"orderSubmitTime"));
					order.put("currencyType", orderList.getJSONObject(i)
							.getString("currencyType"));
					order.put("amount", orderList.getJSONObject(i).getString(
							"amount"));
					order.put("fee", orderList.getJSONObject(i)
							.getString("fee"));
					order.put("branchId", orderList.getJSONObject(i).getString(
							"branchId"));
					order.put("feeCode", orderList.getJSONObject(i).getString(
							"feeCode"));
					order.put("feeNo",
							orderList.getJSONObject(i).getString("feeNo"));
					order.put("orderState", orderList.getJSONObject(i)
							.getString("orderState"));
					order.put("remark",
							orderList.getJSONObject(i).getString("remark"));
					// If a later record lacks a key, the records already added stay in the list.
					activity.orders.add(order);
					// Load-more is turned on as soon as any record arrives.
					activity.listView.setPullLoadEnable(true);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
		// Runs after a parse failure and a null response as well, so partial results are displayed
		// and a list emptied by a refresh is shown empty.
		activity.orderAdapter.notifyDataSetChanged();
		// Both indicators are stopped on every response, null included, so neither spinner is left
		// running.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
