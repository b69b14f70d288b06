/*
 * Builds the payment history. Each iFeeRecord entry becomes a map of its fields and is appended to
 * the list activity's items. A new TuitionListAdapter over those items is then set on the list
 * view.
 */
package com.bridetor.nxybank.app.life.tuition;

import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.life.tuition.adapter.TuitionListAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TuitionListResponseHandler implements com.common.base.JsonCallback {
	final TuitionListActivity activity;

	TuitionListResponseHandler(TuitionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		try {
			if (json != null) {
				JSONArray ja = json.getJSONArray("iFeeRecord");
				// An empty array shows a toast but still installs an adapter over the current
				// items.
				if (ja.length()==0 ) {
					ToastUtils.showShortToast(activity, "对不起，没有查询到缴费记录！");
				}
				for (int i = 0; i < ja.length(); i++) {
					Map<String, Object> item = new HashMap<String, Object>();
					// Every key must be present. A missing one throws JSONException, which ends
					// the loop before the adapter is set.
					item.put("orderFlowNo", ja.getJSONObject(i).getString("orderFlowNo")); // 流水号
					item.put("accountNo", ja.getJSONObject(i).getString("accountNo")); // 转账账号
					item.put("orderSubmitTime", ja.getJSONObject(i).getString("orderSubmitTime")); // 时间
					item.put("currencyType", ja.getJSONObject(i).getString("currencyType")); // 币种
					item.put("amount", ja.getJSONObject(i).getString("amount")); // 款额
					item.put("fee", ja.getJSONObject(i).getString("fee")); // 费用
					item.put("branchId", ja.getJSONObject(i).getString("branchId"));
					item.put("feeCode", ja.getJSONObject(i).getString("feeCode"));
					item.put("feeNo", ja.getJSONObject(i).getString("feeNo"));
					item.put("orderState", ja.getJSONObject(i).getString("orderState")); // 状态
					item.put("remark", ja.getJSONObject(i).getString("remark"));// 备注
					// Items are appended, so records from earlier replies stay in the list.
					activity.items.add(item);
				}
				activity.adapter = new TuitionListAdapter(activity.items, activity);
				activity.listView.setAdapter(activity.adapter);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
