/*
 * Parses the sub-account list from a balance reply and stores the available balance on the second
 * recharge screen, where SecondNextClickListener compares it with the price. Every entry of
 * "iSubAccountInfos" is scanned, and each one whose "accountType" is "000" overwrites
 * activity.amount, so with several matches the last one wins. A JSON structure error shows a toast
 * and leaves amount unchanged.
 */
package com.bridetor.nxybank.app.life.phonedatausagerecharge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;
import com.bridetor.nxybank.mitavik.app.log.Logger;

class BalanceResponseHandler implements JsonCallback {
    final PhoneDataUsageRechargeSecondActivity activity;

    BalanceResponseHandler(PhoneDataUsageRechargeSecondActivity phoneDataUsageRechargeSecondActivity) {
        this.activity = phoneDataUsageRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        try {
            Logger.info("TAG", "---retL195---:" + json);
            // A null reply is ignored, and amount keeps whatever value it had.
            if (json != null) {
                JSONArray iSubAccountInfos = json.getJSONArray("iSubAccountInfos");
                for (int index = 0; index < iSubAccountInfos.length(); index++) {
                    if ("000".equals(iSubAccountInfos.getJSONObject(index).getString("accountType"))) {
                        activity.amount = Double.parseDouble(iSubAccountInfos.getJSONObject(index).getString("balanceAvailable"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
