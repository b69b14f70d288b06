/*
 * Handles the first reply of the fee record query. It turns each iFeeRecord entry into a map of
 * eleven string fields, appends each map to the activity's recordList, and installs a fresh
 * FeeRecordAdapter on the list view. Later pages go through RecordPageResponseHandler, which
 * appends to the same list and only notifies the adapter created here.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.life.finitetvfee.adapter.FeeRecordAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecordListResponseHandler implements JsonCallback {
	final FiniteTVFeePaymentRecordListActivity activity;

	RecordListResponseHandler(FiniteTVFeePaymentRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		// A null result installs no adapter at all.
		if (result != null) {
			System.out.println(result);
			try {
				JSONArray data = result.getJSONArray("iFeeRecord");
					
					// An empty array shows a no-records toast but still installs an adapter over
					// the list.
					if(data.length() ==0){
						ToastUtils.showShortToast(activity, "对不起，没有查询到充值记录");
					}
					
					for (int i = 0; i < data.length(); i++) {
						Map<String, Object> element = new HashMap<String, Object>();
						
						element.put("orderFlowNo", data.getJSONObject(i).getString("orderFlowNo"));
						element.put("accountNo", data.getJSONObject(i).getString("accountNo"));
						element.put("orderSubmitTime", data.getJSONObject(i).getString("orderSubmitTime"));
						element.put("currencyType", data.getJSONObject(i).getString("currencyType"));
						element.put("amount", data.getJSONObject(i).getString("amount"));
						element.put("fee", data.getJSONObject(i).getString("fee"));
						element.put("branchId", data.getJSONObject(i).getString("branchId"));
						element.put("feeCode", data.getJSONObject(i).getString("feeCode"));
						element.put("feeNo", data.getJSONObject(i).getString("feeNo"));
						element.put("orderState", data.getJSONObject(i).getString("orderState"));
						element.put("remark", data.getJSONObject(i).getString("remark"));
						
						// Records are added one at a time, so a missing field part way through
						// keeps the records added before it.
						activity.recordList.add(element);
					}
					// The adapter is created only by this handler, so RecordPageResponseHandler relies on
					// this reply having arrived first.
					activity.adapter = new FeeRecordAdapter(activity.recordList,activity);
					activity.listView.setAdapter(activity.adapter);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
				// The adapter is still installed after a parse error and shows whatever records
				// were added before it.
				activity.adapter = new FeeRecordAdapter(activity.recordList,activity);
				activity.listView.setAdapter(activity.adapter);
			}
		}
	}
}
