/*
 * Applies the price reply for the 50.00 top-up to the main activity, storing price as
 * rechargeAmount and showing it with a ¥ prefix in couponHintText.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PriceQuery50Callback implements JsonCallback {

	final PriceQuery50ClickListener2 parent;

    PriceQuery50Callback(PriceQuery50ClickListener2 priceQuery50ClickListener2) {
        super();
        parent = priceQuery50ClickListener2;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // Cleared first, even when the reply is null or fails to parse.
        parent.activity.accountList.clear();
        try {
            if (response != null) {
                // A missing price key throws before this assignment, so the previous amount and
                // hint stay and a toast is shown instead.
                parent.activity.rechargeAmount = response.getString("price");

                parent.activity.couponHintText.setText("¥" + parent.activity.rechargeAmount);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtils.showShortToast(parent.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
