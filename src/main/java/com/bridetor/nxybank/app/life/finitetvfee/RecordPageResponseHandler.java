/*
 * Handles each load-more reply for the record list. It parses one page of iFeeRecord entries into
 * maps with the same eleven fields as the first reply, appends them to the activity's recordList
 * and notifies the existing adapter. It shares pageStart with RecordListPageLoader, steps it back
 * when nothing usable arrives, and ends the list view's load-more state after the reply.
 */
package com.bridetor.nxybank.app.life.finitetvfee;

import com.common.base.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecordPageResponseHandler implements JsonCallback {
	final RecordListPageLoader loader;

	RecordPageResponseHandler(RecordListPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onJsonReceived(JSONObject result) {
		if (result != null) {
			try {
				JSONArray data = result.getJSONArray("iFeeRecord");
				// An empty page, a null result or a parse error undoes the loader's increment, so
				// the next scroll asks for the same offset again.
				if (data.length() == 0) {
					loader.activity.pageStart--; // 没有更多记录，页码回退
				}
				List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
				// An empty page skips this loop but still reaches notifyDataSetChanged with
				// nothing added.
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
					
					page.add(element);
				}
				// This runs only when every record parsed. A missing field throws and leaves the
				// list untouched.
				loader.activity.recordList.addAll(page);
				loader.activity.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
				loader.activity.pageStart--;
			}
		} else {
			loader.activity.pageStart--;
		}
		// This line is reached after a success, an empty page, a null reply and a parse error
		// alike, so the loading footer is cleared in each of those cases.
		loader.activity.listView.stopLoadMore();
	}
}
