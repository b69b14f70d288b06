/*
 * Parses a load-more page of share-account transactions, appending one map of seven string fields
 * per entry to the activity's transaction list, then notifies the adapter and ends the load-more
 * state. Appending keeps earlier pages on screen.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SharesAccountPageHandler implements JsonCallback {

	final SharesAccountPageLoader owner;

	SharesAccountPageHandler(SharesAccountPageLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		AppLog.info("dev", "goquery:" + CodeTables.getExtra("ec"));
		if (jsonObject != null) {
			try {
				JSONArray array = jsonObject.getJSONArray("iStockAcctTranList");
				int len = array.length();
				// An empty page only shows a notice; the loop then adds nothing.
				if (len == 0) {
					ToastUtils.showShortToast(owner.activity, "没有更多记录！");
				}
				for (int i = 0; i < len; i++) {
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
			} catch (JSONException e) {
				e.printStackTrace();
			}
			owner.activity.adapter.notifyDataSetChanged();
		}
		// Runs for a null reply too, so the load-more state ends whatever arrives.
		owner.activity.listView.stopLoadMore();
	}
}
