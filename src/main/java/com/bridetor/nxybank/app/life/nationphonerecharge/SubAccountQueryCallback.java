/*
 * Reads the sub-account query reply for the second activity and copies the available balance and
 * opening node name of the sub-account whose accountType is 000 into spareTextW and spareTextX.
 */
package com.bridetor.nxybank.app.life.nationphonerecharge;

import com.common.base.JsonCallback;
import com.common.view.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubAccountQueryCallback implements JsonCallback {

    final NationPhoneRechargeSecondActivity activity;

    SubAccountQueryCallback(
            NationPhoneRechargeSecondActivity nationPhoneRechargeSecondActivity) {
        super();
        activity = nationPhoneRechargeSecondActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        try {
            if (response != null) {
                JSONArray infors = response.getJSONArray("iSubAccountInfos");
                for (int i = 0; i < infors.length(); i++) {
                    // When several entries have type 000, the last one wins; when none does, both
                    // fields keep their previous values.
                    if ("000".equals(infors.getJSONObject(i).getString("accountType"))) {
                        // This balance is what RechargeSubmitClickListener later parses, and a
                        // missing key here throws and shows a toast instead.
                        activity.spareTextW = infors.getJSONObject(i).getString("balanceAvailable");
                        activity.spareTextX = infors.getJSONObject(i).getString("openNodeName");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "后台数据解析，请联系服务器客服！");
        }
    }
}
