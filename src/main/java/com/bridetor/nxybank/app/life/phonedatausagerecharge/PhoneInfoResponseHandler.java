/*
 * Fills the second recharge screen from an order-info reply: the phone number grouped as three
 * digits, four digits and the rest, the flow amount, and the price with its unit appended. A null
 * reply changes nothing.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class PhoneInfoResponseHandler implements JsonCallback {
    final PhoneDataUsageRechargeSecondActivity activity;

    PhoneInfoResponseHandler(PhoneDataUsageRechargeSecondActivity phoneDataUsageRechargeSecondActivity) {
        this.activity = phoneDataUsageRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        Logger.info("TAG", "---retL166---:" + json);
        if (json != null) {
            try {
                String phone = json.getString("phone");
                // For example, "12345678901" is shown as "123 4567 8901".
                activity.mobileNumberView.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
                activity.payMoneyView.setText(json.getString("flowNumber"));
                // The unit appended here is later stripped by splitting on it, both before the
                // balance check and before the price is sent.
                activity.payYhjView.setText(json.getString("price") + "元");
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
            }
        }
    }
}
