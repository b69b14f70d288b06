/*
 * Parses the coupon-list reply into Coupon objects and appends them to the coupon screen's shared
 * coupons list. It then binds that list to the screen's list view with a new CouponListAdapter and
 * an item-click listener. A null reply or a JSON error shows a toast instead. An empty list shows
 * a no-coupon toast and leaves the list view unbound.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import android.util.Log;
import android.widget.Toast;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.app.more.coupon.Coupon;
import com.bridetor.nxybank.app.more.coupon.CouponDateUtil;
import com.bridetor.nxybank.app.more.coupon.CouponListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListCallback implements JsonCallback {
	final NationPhoneRechargeCouponActivity activity;

	CouponListCallback(NationPhoneRechargeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJsonReceived(JSONObject jsonObj) {
		Log.d("TAG", "--------@@" + jsonObj);
		String couponNo = null;
		String securityCode = null;
		int amt = 0;
		String useType = null;
		String beginTime = null;
		String endTime = null;
		String status = "0";
		if (jsonObj != null) {
			try {

				JSONArray temp = jsonObj
						.getJSONArray("effectiveCouponsList");
				// Each element must carry couponsNo, securityCode, amt, custType, beginTime and
				// endTime; a missing key throws JSONException, which ends the loop and keeps the
				// coupons already added.
				for (int i = 0; i < temp.length(); i++) {
					couponNo = temp.getJSONObject(i).getString("couponsNo");
					
					 securityCode =
					 temp.getJSONObject(i).getString("securityCode");

					// amt arrives as a string and is truncated to an int, so "10.5" becomes 10.
					amt = (int)Double.parseDouble(temp.getJSONObject(i)
							                 .getString("amt"));

					 useType =
					 temp.getJSONObject(i).getString("custType");

					beginTime = CouponDateUtil.formatDate(temp.getJSONObject(i)
							.getString("beginTime"));

					endTime = CouponDateUtil.formatDate(temp.getJSONObject(i)
							.getString("endTime"));
					
					// Every coupon parsed here is created with status "0".
					activity.coupons.add(new Coupon(couponNo,securityCode,amt,useType,beginTime,endTime,status));
					
				}
				
				if(activity.coupons == null || activity.coupons.size() == 0){
					ToastUtils.showShortToast(activity, "您还没有未使用的优惠券信息");
					return;
				}

				activity.adapter = new CouponListAdapter(activity, activity.coupons);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setResultSize(temp.length());
				activity.listView.setOnItemClickListener(new CouponItemClickListener(this));

			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(
						activity,
						"后台数据解析有误，请联系服务器客服！",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(activity,
					"后台数据解析有误，请联系服务器客服！", Toast.LENGTH_SHORT)
					.show();
		}
	}	
}
