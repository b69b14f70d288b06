/*
 * Handles the order reply on the receive screen. When a non-empty order number comes back, it
 * saves order and flowNo in CodeTables and opens GeneralReceSubmitActivity with them, plus the
 * activity's signData and bakApi flag. A null reply does nothing, and the screen stays open.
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

class GeneralReceOrderCallback implements JsonCallback {
	final GeneralReceActivity activity;

	GeneralReceOrderCallback(GeneralReceActivity activity) {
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
					// The values go both into the shared CodeTables store and into the Bundle, so
					// the next screen can read either source.
					CodeTables.putExtra("order", responseJson.getString("order"));
					CodeTables.putExtra("flowNo", responseJson.getString("flowNo"));
					Bundle bundle = new Bundle();
					bundle.putString("order", responseJson.getString("order"));
					bundle.putString("signSrcDataName", activity.signData);
					bundle.putString("flowNo", responseJson.getString("flowNo"));
					bundle.putBoolean("BakApi", activity.bakApi);
					ActivityRouter.startActivityWithBundle(activity, GeneralReceSubmitActivity.class, bundle);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
			}
		}
	}
}
