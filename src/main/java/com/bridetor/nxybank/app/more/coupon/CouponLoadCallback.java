/*
 * Handles each next-page coupon response requested by CouponPager.loadPage: every coupon goes into
 * one of CouponPager's static lists, the requesting pager's adapter is notified, the page index is
 * advanced and the page size is passed to the pager's AutoListView.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.util.Log;
import android.widget.Toast;

import com.common.base.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponLoadCallback implements JsonCallback {

	final CouponPager pager;

	CouponLoadCallback(CouponPager pager) {
		this.pager = pager;
	}

	@Override
	public void onJsonReceived(JSONObject json) {
		Log.d("TAG", "--LoadingMore--"+json);
		if (json != null) {
			try {
				JSONArray couJson = json.getJSONArray(COUPONLIST);
				for (int i = 0; i < couJson.length(); i++) {
					String couponNo = couJson.getJSONObject(i).getString(COUPONNO);
					String securit = couJson.getJSONObject(i).getString(SECURITCODE);
					// The amount arrives as a decimal string and the cast truncates toward zero,
					// e.g. "25.8" becomes 25.
					int amt = (int) Double.parseDouble(couJson.getJSONObject(i).getString(AMT));
					String custType = couJson.getJSONObject(i).getString(CUSTTYPE);
					String beginTime = CouponDateUtil.formatDate(couJson.getJSONObject(i).getString(BEGINTIME));
					String endTime = CouponDateUtil.formatDate(couJson.getJSONObject(i).getString(ENDTIME));
					String status = couJson.getJSONObject(i).getString(STATUS);
					boolean currentTimeFlag = CouponDateUtil.isWithinPeriod(beginTime, endTime);
					// Only status "0" within the current validity period counts as unused; every
					// other coupon, whatever its status or dates, goes to the used list.
					if ("0".equals(status) && currentTimeFlag) {
						CouponPager.unusedCoupons.add(new Coupon(couponNo, securit, amt, custType, beginTime, endTime, status));
					} else {
						CouponPager.usedCoupons.add(new Coupon(couponNo, securit, amt, custType, beginTime, endTime, status));
					}
				}
				pager.adapter.notifyDataSetChanged();
				// 下标+1控制加载第多少页
				CouponPager.currentIndex++;
				pager.listView.setResultSize(couJson.length());			
			} catch (JSONException e) {
				e.printStackTrace();
				// 0 is Toast.LENGTH_SHORT. On a parse error or a null response the page index and
				// the AutoListView are not updated; only the static loading flag below is cleared.
				Toast.makeText(pager.context, "后台数据解析有误，请联系服务器客服！", 0).show();
			}
		} else {
			Toast.makeText(pager.context, "后台数据解析有误，请联系服务器客服！", 0).show();
		}
		CouponPager.loading = false;
	}
	
	private static final String COUPONLIST = "couponsList";
	private static final String COUPONNO = "couponsNo";
	private static final String SECURITCODE = "securityCode";
	private static final String AMT = "amt";
	private static final String CUSTTYPE = "custType";
	private static final String BEGINTIME = "beginTime";
	private static final String ENDTIME = "endTime";
	private static final String STATUS = "status";
}
