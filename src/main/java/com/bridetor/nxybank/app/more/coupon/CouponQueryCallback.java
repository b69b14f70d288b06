/*
 * Handles the coupon query response. Each couponsList entry becomes a Coupon with reformatted
 * dates, and it goes to the activity's unused list when its status is "0" and today falls in its
 * period, or to the used list otherwise. The pager adapter is set afterwards whatever the outcome,
 * so both pages are built from whatever was parsed.
 */
package com.bridetor.nxybank.app.more.coupon;

import android.util.Log;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponQueryCallback implements JsonCallback {

    final CouponActivity activity;

    CouponQueryCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {

        // The response carries coupon security codes, so its body is not logged
        Log.d("TAG", "--------");

        if (json != null) {
            try {
                JSONArray array = json.getJSONArray("couponsList");
                for (int i = 0; i < array.length(); i++) {
                    String no = array.getJSONObject(i).getString("couponsNo");
                    String secure = array.getJSONObject(i).getString("securityCode");
                    // The amount arrives as a string that may carry decimals; parsing it as a
                    // double and casting drops the fraction, so "49.90" becomes 49.
                    int amt = (int) Double.parseDouble(array.getJSONObject(i).getString("amt"));
                    String type = array.getJSONObject(i).getString("custType");
                    // formatDate inserts a dash after the fourth and the sixth character, turning
                    // an eight-digit yyyyMMdd value into yyyy-MM-dd, the form isWithinPeriod
                    // parses.
                    String beginTime = CouponDateUtil.formatDate(array.getJSONObject(i).getString("beginTime"));
                    String endTime = CouponDateUtil.formatDate(array.getJSONObject(i).getString("endTime"));
                    String status = array.getJSONObject(i).getString("status");

                    boolean isWithin = CouponDateUtil.isWithinPeriod(beginTime, endTime);

                    if ("0".equals(status) && isWithin) {
                        activity.unusedCoupons.add(new Coupon(no, secure, amt, type, beginTime, endTime, status));
                    } else {
                        activity.usedCoupons.add(new Coupon(no, secure, amt, type, beginTime, endTime, status));
                    }
                }
            } catch (JSONException e) {
                // A parse error partway through leaves the coupons read so far in the lists, and
                // the pager is still set below.
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析有误，请联系服务器客服");
            }
        } else {
            ToastUtils.showShortToast(activity, "后台数据解析有误，请联系服务器客服");
        }

        activity.viewPager.setAdapter(new CouponPagerAdapter(activity));
    }
}
