/*
 * Handles the package list reply for a carrier. Each entry of iFlowReCharge adds its flowNumber,
 * its price with a yuan suffix, and its limit to three parallel lists on the activity. Because of
 * this, one index points to the same package in all three lists. It then picks a default package
 * and has the activity rebuild its package and coupon views. Any exception shows a toast.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import android.util.Log;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class FlowLimitResponseHandler implements JsonCallback{

	final CompanyNameResponseHandler companyNameHandler;
	
	FlowLimitResponseHandler(CompanyNameResponseHandler companyNameHandler) {
		this.companyNameHandler = companyNameHandler;
	}

	@Override
	public void onJsonReceived(JSONObject ret) {
		Log.d("TAG", "---ret328--"+ret);
		try {
			
			if (ret != null) {
				JSONArray a = ret.getJSONArray("iFlowReCharge");

				// Appends without clearing, since CompanyNameResponseHandler emptied the lists
				// before it sent this request.
				for (int i = 0; i < a.length(); i++) {
					companyNameHandler.phoneWatcher.activity.discountNames
							.add(a.getJSONObject(i).getString("flowNumber"));
					companyNameHandler.phoneWatcher.activity.discountValues
							.add(a.getJSONObject(i).getString("price") + "元");
					companyNameHandler.phoneWatcher.activity.discountIds.add(a
							.getJSONObject(i).getString("limit"));
				}

				// This picks the default package; 6 items give 2, 5 give 1, and 1 item gives 0.
				companyNameHandler.phoneWatcher.activity.selectedDiscountIndex = Math.max(0, companyNameHandler.phoneWatcher.activity.discountNames
						.size() / 2 - 1);
				companyNameHandler.phoneWatcher.activity.chooseDiscount();
				companyNameHandler.phoneWatcher.activity.initDiscountSelect();
				companyNameHandler.phoneWatcher.activity.initAddDiscount();
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(companyNameHandler.phoneWatcher.activity, "后台数据解析，请联系服务器客服！");
		}
	}

}
