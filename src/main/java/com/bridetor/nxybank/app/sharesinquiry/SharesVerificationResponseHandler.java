/*
 * Turns the share-account query reply into account maps of six string fields and opens the shares
 * main screen with them as the serializable bundle extra dataList. A reply without iStockAcctList
 * falls to the error handler; a null reply does nothing.
 */
package com.bridetor.nxybank.app.sharesinquiry;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SharesVerificationResponseHandler implements JsonCallback {

	final SharesVerificationClickListener owner;

	SharesVerificationResponseHandler(SharesVerificationClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				JSONArray array = jsonObject.getJSONArray("iStockAcctList");
				for (int i = 0; i < array.length(); i++) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("stockAcct", array.getJSONObject(i).getString("stockAcct"));
					map.put("stockBgnDt", array.getJSONObject(i).getString("stockBgnDt"));
					map.put("openBrchNm", array.getJSONObject(i).getString("openBrchNm"));
					map.put("merchAcct", array.getJSONObject(i).getString("merchAcct"));
					// Drops a .00 suffix for display, e.g. 1200.00 becomes 1200 while 1200.50 is
					// unchanged.
					map.put("quaStockNum", array.getJSONObject(i).getString("quaStockNum").replace(".00", ""));
					map.put("investNum", array.getJSONObject(i).getString("investNum").replace(".00", ""));
					// Entries are appended to stockList, which is not cleared here between
					// queries.
					owner.activity.stockList.add(map);
				}
				Bundle bundle = new Bundle();
				// The activity's list itself, cast to Serializable, goes into the bundle.
				bundle.putSerializable("dataList", (Serializable) owner.activity.stockList);

				ActivityRouter.startActivityWithBundle(owner.activity, SharesMainActivity.class, bundle);
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply without the list (ec "999999": no share account) goes to the error handler.
				new SharesVerificationErrorHandler(owner.activity).onJsonReceived(jsonObject);
			}
		}
	}
}
