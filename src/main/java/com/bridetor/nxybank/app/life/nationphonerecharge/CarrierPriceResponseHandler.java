/*
 * Receives the price of the default denomination chosen in PhoneQueryResponseHandler. It keeps the
 * bare price in rechargeAmount and shows it with a leading ¥ in couponHintText.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

/**
 * 运营商默认面额价格查询回调。
 * <p>将默认面额对应的应付价格显示在实付金额文本中。</p>
 */
class CarrierPriceResponseHandler implements JsonCallback {
    final PhoneQueryResponseHandler queryHandler;

    CarrierPriceResponseHandler(final PhoneQueryResponseHandler phoneQueryResponseHandler) {
        this.queryHandler = phoneQueryResponseHandler;
    }

    @Override
    public void onJsonReceived(final JSONObject jsonObject) {
        // The account list is cleared before the null check, so it empties even when no reply
        // object arrives.
        this.queryHandler.watcher.activity.accountList.clear();
        try {
            if (jsonObject != null) {
                this.queryHandler.watcher.activity.rechargeAmount = jsonObject.getString("price");
                // NextStepClickListener strips this one-character ¥ prefix before parsing, so a
                // price of 10.30 shows as ¥10.30 and parses back to 10.30.
                this.queryHandler.watcher.activity.couponHintText.setText((new StringBuilder("¥")).append(this.queryHandler.watcher.activity.rechargeAmount));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this.queryHandler.watcher.activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
