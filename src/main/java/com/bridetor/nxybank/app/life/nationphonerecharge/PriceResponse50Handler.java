/*
 * Shows the price returned for the 50.00 request in couponHintText as ¥ followed by the price, and
 * keeps the bare value in rechargeAmount. A missing price key leaves the previous text and shows a
 * toast.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

/**
 * 50元面额价格查询回调。
 * <p>将返回的应付价格显示在实付金额文本中。</p>
 */
class PriceResponse50Handler implements JsonCallback {
    final PriceQuery50ClickListener clickListener;

    PriceResponse50Handler(final PriceQuery50ClickListener priceQuery50ClickListener) {
        this.clickListener = priceQuery50ClickListener;
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        // accountList empties on each reply, whether or not a reply object is present.
        this.clickListener.activity.accountList.clear();
        try {
            if (jsonObject != null) {
                this.clickListener.activity.rechargeAmount = jsonObject.getString("price");
                this.clickListener.activity.couponHintText.setText((new StringBuilder("¥")).append(this.clickListener.activity.rechargeAmount));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.clickListener.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
