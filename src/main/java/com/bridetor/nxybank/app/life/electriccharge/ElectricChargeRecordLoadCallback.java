package com.bridetor.nxybank.app.life.electriccharge;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ElectricChargeRecordLoadCallback implements JsonCallback {
    final ElectricChargeRecordListActivity activity;

    ElectricChargeRecordLoadCallback(ElectricChargeRecordListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onJsonReceived(JSONObject ret) {
		// The lookup table is cleared on every response, even a null one. Each page is appended;
		// a refresh empties the list before it asks again.
		CodeTables.lookup.clear();
		/* 解析响应报文数据 */
		if (ret != null) {
			try {

				JSONArray iFeeRecord = ret.getJSONArray("iFeeRecord");
				// An empty array only shows the toast; the loop then adds nothing.
				if (iFeeRecord.length() == 0) {
					ToastUtils.showShortToast(activity, "对不起，没有查询到缴费记录！");
				}
					// Every field is required. A missing key throws and leaves the rows parsed so
					// far in the list.
					for (int i = 0; i < iFeeRecord.length(); i++) {
						Map map = new HashMap();

						Logger.info("qgy", "map:" + map);
						map.put("orderFlowNo", iFeeRecord.getJSONObject(i).getString("orderFlowNo"));
						map.put("accountNo", iFeeRecord.getJSONObject(i).getString("accountNo"));
						map.put("orderSubmitTime", iFeeRecord.getJSONObject(i).getString("orderSubmitTime"));
						map.put("currencyType", iFeeRecord.getJSONObject(i).getString("currencyType"));
						map.put("amount", iFeeRecord.getJSONObject(i).getString("amount"));
						map.put("fee", iFeeRecord.getJSONObject(i).getString("fee"));
						map.put("branchId", iFeeRecord.getJSONObject(i).getString("branchId"));
						map.put("feeCode", iFeeRecord.getJSONObject(i).getString("feeCode"));
						map.put("feeNo", iFeeRecord.getJSONObject(i).getString("feeNo"));
						map.put("orderState", iFeeRecord.getJSONObject(i).getString("orderState"));
						Logger.info("qgy", "orderState:" + iFeeRecord.getJSONObject(i).getString("orderState"));
						map.put("remark", iFeeRecord.getJSONObject(i).getString("remark"));
						activity.records.add(map);
						// Load-more is turned on as soon as any record arrives.
						activity.listView.setPullLoadEnable(true);

					}
				Logger.info("qgy", "subData:" + activity.records);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
		// The adapter is told and both indicators are stopped whatever happened, including a null
		// response (after a refresh has emptied the list) or a parse failure.
		activity.adapter.notifyDataSetChanged();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
    }
}
