/*
 * Parses the first page of share-account transactions after a pull-to-refresh, adding one map of
 * seven string fields per entry to the activity's transaction list. Unlike the page handler, it
 * shows no notice on an empty result and notifies the adapter only when parsing finishes without a
 * JSONException.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.JsonCallback;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SharesAccountRefreshHandler implements JsonCallback {

	final SharesAccountRefresher owner;

	SharesAccountRefreshHandler(SharesAccountRefresher owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				JSONArray array = jsonObject.getJSONArray("iStockAcctTranList");
				for (int i = 0; i < array.length(); i++) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("tranDt", array.getJSONObject(i).getString("tranDt"));// 交易时间
					map.put("remark", array.getJSONObject(i).getString("remark"));// 订单描述
					map.put("shareAmt", array.getJSONObject(i).getString("shareAmt"));// 持股增加
					map.put("stockTranAmt", array.getJSONObject(i).getString("stockTranAmt"));// 持股减少
					AppLog.info("dev", "stockTranAmt:" + array.getJSONObject(i).getString("stockTranAmt"));
					map.put("stockType", array.getJSONObject(i).getString("stockType"));// 股金类型
					map.put("stockBal", array.getJSONObject(i).getString("stockBal"));// 认股余额
					map.put("proFlg", array.getJSONObject(i).getString("proFlg"));// 交易处理标志
					owner.activity.transactionList.add(map);
				}

				owner.activity.adapter.notifyDataSetChanged();

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		// Ends the refresh state even for a null reply.
		owner.activity.listView.stopRefresh();
	}
}
