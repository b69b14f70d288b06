/*
 * Handles the order reply on ReceActivity. When a non-empty order number comes back, it stores
 * order and flowNo in CodeTables and opens ReceSubmitActivity with them, plus signData and the
 * bakApi flag.
 */
package com.bridetor.nxybank.app.pay;

import android.os.Bundle;

import com.common.base.ActivityRouter;
import com.common.base.JsonCallback;
import com.common.config.CodeTables;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ReceOrderCallback implements JsonCallback {
	final ReceActivity activity;

	ReceOrderCallback(ReceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject responseJson) {
		if (responseJson != null) {
			Logger.info("qgy", "ret==" + responseJson.toString());
			try {
				// getString throws when the key is absent, which leads to the toast; an empty
				// order opens nothing.
				String orderNo = responseJson.getString("order");
				if (orderNo != null && !"".equals(orderNo)) {
					// The values go both into the shared CodeTables store and into the Bundle for
					// the submit screen.
					CodeTables.putExtra("order", responseJson.getString("order"));
					CodeTables.putExtra("flowNo", responseJson.getString("flowNo"));
					Bundle bundle = new Bundle();
					bundle.putString("order", responseJson.getString("order"));
					bundle.putString("signSrcDataName", activity.signData);
					bundle.putString("flowNo", responseJson.getString("flowNo"));
					bundle.putBoolean("BakApi", activity.bakApi);
					ActivityRouter.startActivityWithBundle(activity, ReceSubmitActivity.class, bundle);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
		// ReceActivity is finished after every reply, including null replies and parse failures,
		// and also after the submit screen has been started.
		ActivityRouter.finishCurrent(activity);
	}
}
